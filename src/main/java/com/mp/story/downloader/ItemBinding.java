package com.mp.story.downloader;

import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.download.NoOpDialogListener;
import app.download.ShareScanListener;

/**
 * Pairs the adapter with one view holder so a dialog click can find that holder's item. It handles
 * the item menu: Share scans the file and shares it, Delete asks first.
 */
public class ItemBinding implements PopupMenu.OnMenuItemClickListener {
    public final DownloadAdapter.DownloadViewHolder holder;
    public final DownloadAdapter adapter;

    public ItemBinding(DownloadAdapter adapter, DownloadAdapter.DownloadViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            String file = adapter.items.get(holder.getAdapterPosition()).title;
            MediaScannerConnection.scanFile(adapter.context, new String[]{file}, null, new ShareScanListener(this));
        } else if (item.getItemId() == R.id.delete) {
            new AlertDialog.Builder(adapter.context)
                    .setMessage("Delete this video?")
                    .setPositiveButton("Delete", new DeleteClickListener(this))
                    .setNegativeButton("Cancel", new NoOpDialogListener(this))
                    .show();
        }
        return true;
    }
}

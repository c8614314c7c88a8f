package app.download;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.mp.story.downloader.DownloadAdapter;
import com.mp.story.downloader.ItemBinding;
import com.mp.story.downloader.R;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadViewHolder holder;

    public MoreOptionsClickListener(DownloadAdapter adapter, DownloadAdapter.DownloadViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadAdapter downloadAdapter = adapter;
        DownloadAdapter.DownloadViewHolder downloadViewHolder = holder;

        Context context = downloadAdapter.context;

        // Create the popup menu anchored on the item's more button
        PopupMenu popupMenu = new PopupMenu(context, downloadViewHolder.moreButton);

        // Inflate the menu
        popupMenu.getMenuInflater().inflate(R.menu.more_options_menu, popupMenu.getMenu());

        // Set before the menu is shown so that selections reach ItemBinding for this
        // holder.
        popupMenu.setOnMenuItemClickListener(new ItemBinding(downloadAdapter, downloadViewHolder));

        // Show the menu
        popupMenu.show();
    }

}

/*
 * Positive-button handler of the delete dialog. It looks up the file path held in the clicked
 * holder's item, then asks the media scanner for that file's content URI; ScanCompletedListener
 * does the actual delete.
 */
package com.mp.story.downloader;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final ItemBinding binding;

    public DeleteClickListener(ItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        DownloadAdapter.ActionListener listener = binding.adapter.listener;
        String file = binding.adapter.items.get(binding.holder.getAdapterPosition()).title;
        // The listener must be an ActivityHolder; any other ActionListener makes this cast throw
        // ClassCastException.
        ActivityHolder ah = (ActivityHolder) listener;
        ContentResolver resolver = ah.activity.getContentResolver();
        MediaScannerConnection.scanFile(ah.activity, new String[]{file}, null, new ScanCompletedListener(ah, resolver));
    }
}

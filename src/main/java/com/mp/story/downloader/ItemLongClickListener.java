/*
 * Turns a long press on a card into a click on the same holder's more button.
 */
package com.mp.story.downloader;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final DownloadAdapter.DownloadViewHolder holder;

    public ItemLongClickListener(DownloadAdapter downloadAdapter, DownloadAdapter.DownloadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.moreButton.performClick();
        // false reports the long click as not consumed.
        return false;
    }
}

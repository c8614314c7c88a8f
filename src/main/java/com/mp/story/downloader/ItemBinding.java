package com.mp.story.downloader;

import androidx.appcompat.widget.v0_2;

/**
 * Pairs the adapter with one view holder so a dialog click can find that holder's item.
 */
public class ItemBinding implements v0_2.a_2 {
    public final DownloadAdapter.DownloadViewHolder holder;
    public final DownloadAdapter adapter;

    public ItemBinding(DownloadAdapter adapter, DownloadAdapter.DownloadViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}

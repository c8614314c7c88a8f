package com.mp.story.downloader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the refresh target passed in and has no behavior of its own.
 */
public class RefreshListenerHolder implements SwipeRefreshLayout.h_2 {
    public final MainActivity.RefreshTarget target;

    public RefreshListenerHolder(MainActivity.RefreshTarget target) {
        this.target = target;
    }
}

package com.mp.story.downloader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Hands a swipe-to-refresh on to the refresh target passed in.
 */
public class RefreshListenerHolder implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity.RefreshTarget target;

    public RefreshListenerHolder(MainActivity.RefreshTarget target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        target.refresh();
    }
}

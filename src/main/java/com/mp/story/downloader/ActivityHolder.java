/*
 * Adapts a MainActivity to DownloadAdapter.ActionListener; DeleteClickListener casts the adapter's
 * listener back to this type to reach the activity.
 */
package com.mp.story.downloader;

public class ActivityHolder implements DownloadAdapter.ActionListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}

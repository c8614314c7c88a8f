/*
 * Gives DownloadDialog a host that carries the opening runnable and the link to download, both
 * fixed at construction.
 */
package listeners;

import com.mp.story.downloader.DownloadDialog;
import com.mp.story.downloader.MainActivity;

/**
 * DownloadDialog's host: the runnable that opened the dialog and the video link to download.
 */
public class ListenerHolder implements DownloadDialog.DownloadHost {
    public final MainActivity.LinkDialogCallback.DialogRunnable action;
    public final String url;

    public ListenerHolder(MainActivity.LinkDialogCallback.DialogRunnable action, String url) {
        this.action = action;
        this.url = url;
    }
}

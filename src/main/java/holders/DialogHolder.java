/*
 * Gives DownloadDialog a callback that carries the runnable that opened it and the link to play.
 */
package holders;

import com.mp.story.downloader.DownloadDialog;
import com.mp.story.downloader.MainActivity;

/**
 * DownloadDialog's callback: the runnable that opened the dialog and the video link to watch.
 */
public class DialogHolder implements DownloadDialog.DownloadCallback {
    public final MainActivity.LinkDialogCallback.DialogRunnable action;
    /**
     * This is the same url that DialogRunnable passes to ListenerHolder.
     */
    public final String path;

    public DialogHolder(MainActivity.LinkDialogCallback.DialogRunnable action, String path) {
        this.action = action;
        this.path = path;
    }
}

/*
 * Handles the two actions of a DownloadDialog. Index 0 opens an already known file in
 * VideoPlayerActivity. Any other index starts a new download of the holder's URL and registers a
 * DownloadCompleteReceiver for it. Both branches end by dismissing the dialog held by the
 * runnable's outer object.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.mp.story.downloader.DownloadDialog;
import com.mp.story.downloader.MainActivity;
import com.mp.story.downloader.VideoPlayerActivity;

import holders.DialogHolder;

import listeners.ListenerHolder;

import java.util.Objects;

public final class PopupActionListener implements View.OnClickListener {
    public final int index;
    public final DownloadDialog parent;

    public PopupActionListener(DownloadDialog parent, int index) {
        this.index = index;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Index 0 requires parent.callback to be a DialogHolder; any other type throws
                // ClassCastException.
                DialogHolder holder = (DialogHolder) parent.callback;
                MainActivity.LinkDialogCallback.DialogRunnable runnable = holder.action;
                String path = holder.path;
                Objects.requireNonNull(runnable);
                Intent intent = new Intent(runnable.outer.mainActivity, VideoPlayerActivity.class);
                intent.putExtra("from", path);
                runnable.outer.mainActivity.startActivity(intent);
                runnable.outer.dialog.dismiss();
                return;
            default:
                ListenerHolder listenerHolder = (ListenerHolder) parent.host;
                MainActivity.LinkDialogCallback.DialogRunnable runnable1 = listenerHolder.action;
                String url = listenerHolder.url;
                VideoDownloader videoDownloader = new VideoDownloader();
                MainActivity activity = runnable1.outer.mainActivity;
                // The context must be set before downloading, because downloadVideo uses it for
                // the folder name and the DownloadManager service.
                videoDownloader.context = activity;
                activity.downloadId = videoDownloader.downloadFacebookVideo(url);
                MainActivity.downloadPath = videoDownloader.outputPath;

                // The receiver is built only after downloadId and downloadPath are stored, because
                // it matches broadcasts by that id and checks that the path exists. Its unregister
                // flag starts false, so its first unregister call runs.
                runnable1.outer.mainActivity.receiverUnregistered = false;
                BroadcastReceiver onComplete = new DownloadCompleteReceiver(runnable1.outer.mainActivity.downloadId, MainActivity.downloadPath, MainActivity.anchorView, runnable1.outer.mainActivity.receiverUnregistered);
                runnable1.outer.mainActivity.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                runnable1.outer.dialog.dismiss();
        }
    }
}

/*
 * Starts a download when clicked by passing the title shown in titleView and the stored link to
 * VideoDownloader.downloadVideo. The returned id and the fetcher's outputPath are stored on the
 * fragment. A DownloadCompleteReceiver built from those values is then registered for
 * DownloadManager's completion broadcast, and the link field is cleared.
 */
package app.download;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class DownloadStartListener implements View.OnClickListener {
    public final FromLinkFragment fragment;
    public final VideoDownloader fetcher;
    public final String link;
    public final TextView titleView;

    public DownloadStartListener(FromLinkFragment fragment, VideoDownloader fetcher, String link, TextView titleView) {

        this.fragment = fragment;
        this.fetcher = fetcher;
        this.link = link;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        // outputPath is read only after downloadVideo returns, so it holds whatever that call left
        // in it.
        fragment.downloadId = fetcher.downloadVideo(titleView.getText().toString(), link);
        fragment.downloadPath = fetcher.outputPath;
        // The receiver starts as registered, so it unregisters itself once. A new receiver is
        // registered on every click.
        DownloadCompleteReceiver onDownloadComplete = new DownloadCompleteReceiver(fragment.downloadId, fragment.downloadPath,fragment.getView(), false);
        fragment.getContext().registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        fragment.canDownload = false;
        Toast.makeText(fragment.getContext(), "Starting download..", Toast.LENGTH_SHORT).show();
        fragment.linkInput.setText("");
    }
}

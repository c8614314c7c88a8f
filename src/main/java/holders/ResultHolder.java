/*
 * Bundles what a fetch result needs: the from-link screen that shows it, the loading dialog to
 * dismiss and the downloader that fetched the page. All three are fixed at construction.
 */
package holders;

import android.app.ProgressDialog;

import app.download.FromLinkFragment;
import app.download.VideoDownloader;

/**
 * The result callback of a fetch started by ActionClickListener: the screen to fill, its loading
 * dialog and the downloader that fetched the page.
 */
public class ResultHolder implements VideoDownloader.ResultCallback {
    public final FromLinkFragment fragment;
    public final ProgressDialog progressDialog;
    public final VideoDownloader downloader;

    public ResultHolder(FromLinkFragment fragment, ProgressDialog progressDialog, VideoDownloader downloader) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.downloader = downloader;
    }
}

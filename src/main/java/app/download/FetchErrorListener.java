/*
 * Error callback for a fetch started by ActionClickListener. On failure it falls back to the
 * in-app browser by loading the fragment's linkUrl into MainActivity's shared webView and
 * switching the bottom navigation to the facebook tab. It then shows a toast and dismisses the
 * progress dialog.
 */
package app.download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mp.story.downloader.MainActivity;
import com.mp.story.downloader.R;

public class FetchErrorListener implements VideoDownloader.ErrorCallback {
    public final ProgressDialog progressDialog;
    public final FromLinkFragment fragment;
    public FetchErrorListener(FromLinkFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;

    }

    @Override
    public void onError(String message) {
        MainActivity.webView.loadUrl(fragment.linkUrl);
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.facebook);
        Toast.makeText(fragment.getContext(), "Url is not working try on browser mode. ", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}

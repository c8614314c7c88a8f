/*
 * Handles the clear, paste and download buttons of FromLinkFragment through one listener, with the
 * action code picking the branch. The fetch branch requires a non-empty field that parses as a URL
 * whose host ends in facebook.com or fb.watch. It then stores the text in fragment.linkUrl, starts
 * a VideoDownloader task and shows a progress dialog that cannot be dismissed by an outside touch.
 * ResultHolder and FetchErrorListener receive the outcome and share that dialog.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.net.MalformedURLException;
import java.net.URL;

import holders.ResultHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final FromLinkFragment fragment;

    public ActionClickListener(FromLinkFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0 clears the link, 1 pastes it from the clipboard, anything else fetches it
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.linkInput.setText("");
                break;
            case 1:
                // Only the first clip item is read, and an item without text counts as no link and
                // shows the snackbar.
                ClipboardManager clipboard = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
                    String value = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                    fragment.linkInput.setText(value);
                } else {
                    Snackbar.make(fragment.rootView, "No copied link found", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                if (fragment.linkInput.getText().length() > 0) {
                    URL url;
                    try {
                        url = new URL(fragment.linkInput.getText().toString());
                        if (!url.getHost().endsWith("facebook.com") && !url.getHost().endsWith("fb.watch")) {
                            Snackbar.make(fragment.requireView(), "Not a facebook URl", Snackbar.LENGTH_SHORT).show();
                            return;
                        }

                        final VideoDownloader fetcher = new VideoDownloader();
                        final ProgressDialog progress = new ProgressDialog(fragment.getActivity());
                        progress.setTitle("Loading...");
                        progress.setMessage("Please wait for a while.");
                        progress.setCanceledOnTouchOutside(false);
                        progress.setIndeterminate(true);
                        // linkUrl is set before the task starts because FetchErrorListener and
                        // FileSizeFetcher later load this same URL into the browser view.
                        fragment.linkUrl = fragment.linkInput.getText().toString();
                        fetcher.context = fragment.getContext();
                        fetcher.new DownloadTask().execute(fragment.linkUrl);
                        progress.show();
                        // Both callbacks hold the same progress dialog, and FetchErrorListener
                        // dismisses it when the fetch fails.
                        fetcher.resultCallback = new ResultHolder(fragment, progress, fetcher);
                        fetcher.errorCallback = new FetchErrorListener(fragment, progress);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Snackbar.make(fragment.requireView(), "Failed to fetch url", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(fragment.requireView(), "Please enter Url.", Snackbar.LENGTH_SHORT).show();
                    fragment.linkInput.requestFocus();
                }
        }

    }
}

/*
 * Opens a connection to a media URL to read its content length, then updates the info view on the
 * UI thread. It must run off the main thread, because connect does network I/O, which Android
 * rejects there. A positive length is shown through FromLinkFragment.formatFileSize. A zero or
 * unknown (-1) length hides the info card and sends the user to the browser tab with the
 * fragment's linkUrl. An IOException is only printed, leaving the view unchanged.
 */
package app.download;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mp.story.downloader.MainActivity;
import com.mp.story.downloader.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FileSizeFetcher implements Runnable {

    public final FromLinkFragment fragment;
    public final String url;
    public final TextView infoView;

    public FileSizeFetcher(FromLinkFragment fragment, String url, TextView infoView) {
        this.fragment = fragment;
        this.url = url;
        this.infoView = infoView;
    }

    @Override
    public void run() {
        try {
            URL url1 = new URL(url);
            URLConnection urlConnection = url1.openConnection();
            urlConnection.connect();
            // Below API 24 only the int length exists, which is -1 for 2 GB and more.
            long fileLength = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? urlConnection.getContentLengthLong() : urlConnection.getContentLength();
            // Only HTTP connections are disconnected here; the length comes from the headers, so
            // the body is not read.
            if (urlConnection instanceof HttpURLConnection)
                ((HttpURLConnection) urlConnection).disconnect();
            // fileLength is effectively final, which lets the anonymous Runnable capture it.
            fragment.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    infoView.setVisibility(View.VISIBLE);
                    if (fileLength > 0)
                        infoView.setText(FromLinkFragment.formatFileSize(fileLength));
                    else {
                        fragment.infoCard.setVisibility(View.INVISIBLE);
                        MainActivity.webView.loadUrl(fragment.linkUrl);
                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.facebook);
                        Toast.makeText(fragment.getContext(), "Url is not working try on browser mode. ", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            Log.i("sasa", "file_size = " + fileLength);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

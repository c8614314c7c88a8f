/*
 * Queues video downloads with the system DownloadManager into an app-named folder under the public
 * Downloads directory, and scrapes a page's meta tags for a video link, a preview image and a
 * title. downloadVideo records outputPath and downloadId on the instance, so callers read them
 * after the call. context must be set first, and errorCallback receives failures. DownloadTask, an
 * inner AsyncTask, fetches the page in the background and writes any title it finds into the
 * shared title field. Its onPostExecute then fills the fragment's info card through the
 * ResultHolder held in resultCallback.
 */
package app.download;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mp.story.downloader.R;

import holders.ResultHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Objects;

public class VideoDownloader {
    public long downloadId;
    public String outputPath;
    public Context context;
    public ResultCallback resultCallback;
    public ErrorCallback errorCallback;
    public String title;

    public interface ErrorCallback {
        void onError(String message);
    }

    /**
     * ResultCallback has no methods; onPostExecute casts it to ResultHolder to reach the fragment,
     * the progress dialog and the downloader.
     */
    public interface ResultCallback {
    }

    public long downloadVideo(String title, String link) {
        File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + context.getString(R.string.app_name));
        if (!direct.exists()) {
            direct.mkdir();
        }
        String directoryName = direct.getPath();

        // The title becomes the file name with .mp4 appended. outputPath is set before the checks,
        // so it holds this path even if queuing fails.
        File file = new File(directoryName, title + ".mp4");
        outputPath = file.getAbsolutePath();
        try {
            // A title like "../x" resolves outside the folder and is rejected here, before
            // anything is queued.
            if (!isInsideDirectory(direct, file)) {
                throw new IOException("Invalid file name: " + title);
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
            request.allowScanningByMediaScanner();
            request.setDescription("Downloading Video :" + title).setDestinationUri(Uri.fromFile(file))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setVisibleInDownloadsUi(true).setTitle(title);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // On any exception the previous downloadId is returned unchanged, which is 0 for a
            // fresh instance.
            downloadId = manager.enqueue(request);
        } catch (Exception e) {
            errorCallback.onError("Failed to download video. :" + e);
            Log.d("Download Failed : ", String.valueOf(e));
        }
        return downloadId;
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Canonical paths resolve ".." and links. The trailing separator keeps a sibling folder
        // from matching: with base "/d/App", the target "/d/AppX/f.mp4" fails because the prefix
        // tested is "/d/App/".
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    public long downloadFacebookVideo(String link) {
        Date date = new Date();
        // The name is "FB_VIDEO_" plus the current time in milliseconds, so two calls in the same
        // millisecond get the same file name.
        return downloadVideo("FB_VIDEO_" + date.getTime(), link);
    }

    /**
     * Fetches the page at params[0] and returns {video link, image url, title}. On IOException, or
     * a tag whose value is not in double quotes, it returns a one-element array holding "No url".
     */
    public class DownloadTask extends AsyncTask<String, String, String[]> {
        @Override
        public String[] doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // view keeps the last og:image content seen before the video line, or stays empty
                // if there is none.
                String view = "";
                URL url = new URL(params[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();

                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // If no og:video:url line is found, the array still starts with "No url", and
                // onPostExecute treats that as a failure.
                String fbVideoLink = "No url";

                while ((line = bufferedReader.readLine()) != null) {
                    Log.d("Lines", line);
                    if (line.contains("og:image")) {
                        String finalImageTag = line.substring(line.indexOf("og:image"));
                        // In `og:image" content="X"` quote occurrences 1 and 2 (counting from 0)
                        // enclose X. Without three quotes, substring throws
                        // StringIndexOutOfBoundsException, and the page counts as unread.
                        finalImageTag = finalImageTag.substring(indexOfOccurrence(finalImageTag, "\"", 1) + 1, indexOfOccurrence(finalImageTag, "\"", 2));
                        // Removing "amp;" turns "&amp;" into "&", e.g. "a?x=1&amp;y=2" becomes
                        // "a?x=1&y=2".
                        finalImageTag = finalImageTag.replaceAll("amp;", "");
                        view = finalImageTag;
                    }

                    if (line.contains("og:video:url")) {
                        String finalTag = line.substring(line.indexOf("og:video:url"));
                        //Finding the title
                        if (finalTag.contains("og:title")) {
                            // The title is taken only when og:title appears later on the same line
                            // as og:video:url. Otherwise the title field keeps its earlier value,
                            // which may be null.
                            title = finalTag.substring(finalTag.indexOf("og:title"));
                            title = title.substring(indexOfOccurrence(title, "\"", 1) + 1, indexOfOccurrence(title, "\"", 2));
                        }

                        // As for the image tag above, the text between quote occurrences 1 and 2
                        // is the content value.
                        finalTag = finalTag.substring(indexOfOccurrence(finalTag, "\"", 1) + 1, indexOfOccurrence(finalTag, "\"", 2));
                        if (finalTag.contains("amp;"))
                            finalTag = finalTag.replace("amp;", "");
                        if (!finalTag.contains("https"))
                            finalTag = finalTag.replace("http", "https");

                        fbVideoLink = finalTag;
                        // Reading stops at the first video tag, so any og:image lines after it are
                        // ignored.
                        break;
                    }
                }
                return new String[]{fbVideoLink, view, title};
            } catch (IOException | StringIndexOutOfBoundsException e) {
                return new String[]{"No url"};
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
        }

        @Override
        public void onPostExecute(String[] s) {
            Log.d("Download link :", s[0]);
            String filename;
            String link;
            String imgurl;
            // Failure is detected by the "No url" text in the first element, which also covers the
            // one-element array returned from the catch.
            if (!s[0].contains("No url")) {
                filename = s[2];
                link = s[0];
                imgurl = s[1];
                // With no resultCallback set, a found link updates nothing.
                if (resultCallback != null) {
                    // A missing or empty title falls back to "FB_VIDEO_" plus the current
                    // milliseconds.
                    if (s[2] == null || s[2].equals(""))
                        filename = "FB_VIDEO_" + new Date().getTime();

                    // resultCallback must be a ResultHolder,
                    // or ClassCastException is thrown.
                    ResultHolder holder = (ResultHolder) resultCallback;
                    FromLinkFragment fragment = holder.fragment;
                    ProgressDialog progressDialog = holder.progressDialog;
                    VideoDownloader downloader = holder.downloader;
                    fragment.infoCard.setVisibility(View.VISIBLE);
                    fragment.videoTitle = filename;
                    ImageView thumbnail = fragment.infoCard.findViewById(R.id.thumbnail);
                    ImageView renameButton = fragment.infoCard.findViewById(R.id.rename);
                    TextView sizeView = fragment.infoCard.findViewById(R.id.size);
                    TextView titleView = fragment.infoCard.findViewById(R.id.title);
                    titleView.setText(fragment.videoTitle);
                    sizeView.setVisibility(View.INVISIBLE);
                    TextView confirmButton = fragment.infoCard.findViewById(R.id.download_confirm);

                    // Load the preview image into the thumbnail, transformed by its scale type
                    Glide.with(fragment.requireContext()).load(imgurl).into(thumbnail);

                    progressDialog.dismiss();
                    renameButton.setOnClickListener(new RenameDialogListener(fragment, titleView));
                    // FileSizeFetcher runs on its own thread rather than the main thread; sizeView
                    // was made invisible above.
                    new Thread(new FileSizeFetcher(fragment, link, sizeView)).start();
                    thumbnail.setOnClickListener(new VideoPlayerClickListener(fragment, link));
                    confirmButton.setOnClickListener(new DownloadStartListener(fragment, downloader, link, titleView));
                }
            } else {
                errorCallback.onError("Seems like wrong url or Check your internet connection");
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // The toast uses the outer instance's context, so that context must be set before the
            // task runs.
            Toast.makeText(context, "Video Can't be downloaded! Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    // Index of the given occurrence of toSearch, counting from 0; -1 if there are fewer
    public static int indexOfOccurrence(String input, String toSearch, int targetOccurrence) {
        // Each pass searches just after the previous hit. For og:image" content="X", target 1
        // returns 18 and target 2 returns 20, so substring(19, 20) is "X". Fewer matches give -1.
        int pos = -1;
        do {
            pos = input.indexOf(toSearch, pos + 1);
        } while (targetOccurrence-- > 0 && pos != -1);
        return pos;
    }
}

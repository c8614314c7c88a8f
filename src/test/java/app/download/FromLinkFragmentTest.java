/*
 * Drives MainActivity's from-link tab against LocalPages, which serves local pages and records the
 * paths requested from it. The tests cover pasting and clearing a link, rejected links, a
 * successful fetch with its preview card, falling back to browser mode, renaming, playing, and
 * downloading through to the completion broadcast. Much of the work finishes asynchronously, so
 * the tests poll with waitFor before they assert.
 */
package app.download;

import static com.mp.story.downloader.LocalPages.shows;
import static com.mp.story.downloader.LocalPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mp.story.downloader.LocalPages;
import com.mp.story.downloader.MainActivity;
import com.mp.story.downloader.R;
import com.mp.story.downloader.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FromLinkFragmentTest {
    private LocalPages pages;
    private MainActivity activity;
    private FromLinkFragment fragment;

    @Before
    public void openFromLink() throws Exception {
        // The server starts before the activity so that pages.url works in every test; @After
        // closes it.
        pages = new LocalPages();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the tab replaces the container with an asynchronous commit, so rootView exists
        // only after the looper runs.
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.from_link);
        waitFor(() -> activity.fromLinkFragment.rootView != null);
        fragment = activity.fromLinkFragment;
    }

    @After
    public void stopPages() {
        pages.close();
    }

    private View view(int id) {
        return fragment.rootView.findViewById(id);
    }

    private void fetch(String path) throws Exception {
        fragment.linkInput.setText(pages.url(path));
        // Clicking the download button starts the fetch; it doesn't download anything yet.
        view(R.id.download).performClick();
    }

    private void fetchPreview() throws Exception {
        fetch("/video");
        // The size appears only once the fetch has filled the card, so this wait marks the fetch
        // as done.
        waitFor(() -> shows(fragment.infoCard, "1.5 KB"));
    }

    /** Delivers a broadcast to the receivers registered for it, with the activity as their context as Android does. */
    private void deliver(Intent intent) {
        // Calling onReceive directly skips the asynchronous broadcast dispatch, and only receivers
        // registered for this intent's action are called.
        for (BroadcastReceiver receiver : shadowOf(activity.getApplication()).getReceiversForIntent(intent)) {
            receiver.onReceive(activity, intent);
        }
    }

    @Test
    public void pasteFillsTheLinkAndClearEmptiesIt() throws Exception {
        // With an empty clipboard, paste only shows a message, which may appear after the click
        // returns.
        view(R.id.paste).performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "No copied link found"));
        assertTrue(shows(activity.getWindow().getDecorView(), "No copied link found"));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://fb.watch/abc/"));
        view(R.id.paste).performClick();
        assertEquals("https://fb.watch/abc/", fragment.linkInput.getText().toString());
        // The clear button becomes visible as soon as the field has text, and hides again once the
        // field is emptied.
        assertEquals(View.VISIBLE, view(R.id.clear).getVisibility());

        view(R.id.clear).performClick();
        assertEquals("", fragment.linkInput.getText().toString());
        assertEquals(View.GONE, view(R.id.clear).getVisibility());
    }

    @Test
    public void fetchRejectsEmptyForeignAndSchemelessLinks() throws Exception {
        // The cases are an empty field, a foreign host, and a link without a scheme that passes
        // the host check but fails the fetch.
        String[][] cases = {{"", "Please enter Url."}, {"https://example.com/v/1", "Not a facebook URl"},
                {"facebook.com/v/1", "Failed to fetch url"}};
        for (String[] c : cases) {
            fragment.linkInput.setText(c[0]);
            view(R.id.download).performClick();
            waitFor(() -> shows(activity.getWindow().getDecorView(), c[1]));
            assertTrue(c[1], shows(activity.getWindow().getDecorView(), c[1]));
        }
        // None of the rejected links may reveal the info card.
        assertEquals(View.GONE, fragment.infoCard.getVisibility());
    }

    @Test
    public void fetchShowsTitleThumbnailAndSize() throws Exception {
        fetchPreview();
        assertEquals(View.VISIBLE, fragment.infoCard.getVisibility());
        assertTrue(shows(fragment.infoCard, "My clip"));
        assertTrue(shows(fragment.infoCard, "1.5 KB"));
        // The thumbnail is loaded from the server after the card is filled, so the request is
        // awaited separately.
        waitFor(() -> pages.requested.contains("/thumb.png"));
        assertTrue(pages.requested.contains("/thumb.png"));
        // The loading dialog has to be dismissed once the result arrives.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void failedFetchAndDeadLinkSwitchToBrowserMode() throws Exception {
        // /thumb.png is a page without og:video:url, /quotes one whose tags can't be read.
        for (String path : new String[]{"/missing", "/thumb.png", "/quotes", "/dead"}) {
            // The previous iteration left the browser tab selected, so from-link is selected again
            // before each fetch.
            MainActivity.bottomNavigationView.setSelectedItemId(R.id.from_link);
            fetch(path);
            String link = pages.url(path);
            // Every failing fetch must load the same link in the WebView and switch the tab to
            // browser.
            waitFor(() -> link.equals(shadowOf(MainActivity.webView).getLastLoadedUrl()));
            assertEquals(link, shadowOf(MainActivity.webView).getLastLoadedUrl());
            assertEquals(R.id.facebook, MainActivity.bottomNavigationView.getSelectedItemId());
        }
        // Only the latest toast is checked; every failure shows the same text.
        assertEquals("Url is not working try on browser mode. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledFetchSaysTryAgain() throws Exception {
        VideoDownloader downloader = new VideoDownloader();
        downloader.context = activity;
        // The task is cancelled right after it starts, which must produce the try-again toast
        // rather than a result.
        downloader.new DownloadTask().execute(pages.url("/video")).cancel(true);
        waitFor(() -> "Video Can't be downloaded! Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Video Can't be downloaded! Try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameSavesOrCancelsTheTitle() throws Exception {
        fetchPreview();
        // The positive button saves the typed title and the negative one discards it, so "New
        // name" must survive the second step.
        String[][] steps = {{"New name", "" + AlertDialog.BUTTON_POSITIVE}, {"Other", "" + AlertDialog.BUTTON_NEGATIVE}};
        for (String[] step : steps) {
            view(R.id.rename).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.text)).setText(step[0]);
            dialog.getButton(Integer.parseInt(step[1])).performClick();
            // The main looper is run idle so that posted UI work from the dialog finishes before
            // the next step.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("New name", ((TextView) view(R.id.title)).getText().toString());
        assertEquals("New name", fragment.titleText);
    }

    @Test
    public void previewPlaysTheFoundLink() throws Exception {
        fetchPreview();
        view(R.id.thumbnail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The player receives the video link found on the page, not the page link.
        assertEquals(pages.url("/https.mp4"), started.getStringExtra("from"));
    }

    @Test
    public void downloadEnqueuesAndItsCompletionRecordsTheFile() throws Exception {
        fetchPreview();
        view(R.id.download_confirm).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The target is the app's folder in the public Downloads directory, named after the
        // fetched title plus .mp4.
        File expected = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.app_name) + "/My clip.mp4");
        assertEquals(expected.getAbsolutePath(), fragment.downloadPath);
        assertEquals(pages.url("/https.mp4"), shadowOf(shadowOf(manager).getRequest(fragment.downloadId)).getUri().toString());
        assertEquals(expected.getAbsolutePath(), shadowOf(shadowOf(manager).getRequest(fragment.downloadId)).getDestination().getPath());

        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, fragment.downloadId);
        // No file exists at the target yet, so completion is reported as cancelled.
        deliver(done);
        assertEquals("Download Cancelled", ShadowToast.getTextOfLatestToast());

        // Once the file exists, a second download gets a new id, and putExtra overwrites the old
        // id in the reused intent.
        assertTrue(expected.createNewFile());
        view(R.id.download_confirm).performClick();
        deliver(done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, fragment.downloadId));
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Play"));
        // A completed download switches to the downloads tab and stores the path under "data" in
        // the shared preferences named after the package.
        assertEquals(R.id.downloads, MainActivity.bottomNavigationView.getSelectedItemId());
        String data = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("data", "");
        assertTrue(data, data.contains(expected.getAbsolutePath()));
        assertTrue(shows(activity.getWindow().getDecorView(), "Download complete."));
        LocalPages.shown(activity.getWindow().getDecorView(), "Play").performClick();
        // Play starts the player on the saved file's path.
        assertEquals(expected.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }
}

/*
 * Checks MainActivity under Robolectric: the start state on the browser tab, the page's video-link
 * callback with its watch-or-download dialog, and pull-to-refresh. It also covers the help and
 * about menus, and the path from a copied link through CopyService's notification to the from-link
 * tab, with LocalPages serving the page. Several checks read MainActivity's static
 * bottomNavigationView and webView.
 */
package com.mp.story.downloader;

import static com.mp.story.downloader.LocalPages.shown;
import static com.mp.story.downloader.LocalPages.shows;
import static com.mp.story.downloader.LocalPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheBrowserWithNavigationAndTheClipboardWatcher() {
        // The static flag is cleared before the activity is built; the test then expects the
        // activity to have started CopyService.
        CopyService.running = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.facebook, MainActivity.bottomNavigationView.getSelectedItemId());
        assertEquals(3, MainActivity.bottomNavigationView.getMenu().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipe).getVisibility());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CopyService.class.getName(), service.getComponent().getClassName());
        assertTrue(shadowOf(MainActivity.webView).getLastLoadedUrl().contains("facebook.com"));
    }

    @Test
    public void videoReportedByThePageOpensTheDialogToWatchOrDownload() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's WebView loads no pages, so onPageFinished is called by hand; the activity
        // must then evaluate script that calls videoLinks.onVideoLink, the JavaScript interface
        // fetched next.
        shadowOf(MainActivity.webView).getWebViewClient().onPageFinished(MainActivity.webView, "https://m.facebook.com/");
        assertTrue(shadowOf(MainActivity.webView).getLastEvaluatedJavascript().contains("videoLinks.onVideoLink("));
        MainActivity.LinkDialogCallback page =
                (MainActivity.LinkDialogCallback) shadowOf(MainActivity.webView).getJavascriptInterface("videoLinks");
        String video = "https://video.example/v.mp4";

        // Each onVideoLink is followed by idling the main looper before the dialog's buttons are
        // used; page.dialog is read again for the second link.
        page.onVideoLink(video);
        shadowOf(Looper.getMainLooper()).idle();
        page.dialog.watchButton.performClick();
        assertEquals(video, shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
        assertFalse(page.dialog.isShowing());

        page.onVideoLink(video);
        shadowOf(Looper.getMainLooper()).idle();
        page.dialog.downloadButton.performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The DownloadManager request stored under activity.downloadId must hold the video URI,
        // and a receiver for download-complete broadcasts must be registered.
        assertEquals(video, shadowOf(shadowOf(manager).getRequest(activity.downloadId)).getUri().toString());
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
        assertFalse(page.dialog.isShowing());
    }

    @Test
    public void swipeReloadsThePageAndStopsTheSpinner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener is
        // read by reflection; turning refreshing on first lets the check below show that the
        // listener turned it off after one reload.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        activity.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        assertEquals(1, shadowOf(MainActivity.webView).getReloadInvocations());
        assertFalse(activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void copiedFacebookLinkPostsTheNotificationThatOpensItsPreview() throws Exception {
        // The service is created and started directly; its context gives the clipboard and
        // notification managers.
        Context app = Robolectric.buildService(CopyService.class).create().startCommand(0, 1).get();
        try (LocalPages pages = new LocalPages()) {
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://fb.watch/abc/"));
            // A fb.watch link must post exactly one notification.
            assertEquals(1, shadowOf(notifications).getAllNotifications().size());
            clipboard.setPrimaryClip(ClipData.newPlainText("text", "https://example.com/v/1"));
            // A non-Facebook link must leave nothing under id 122.
            assertNull(shadowOf(notifications).getNotification(122));

            clipboard.setPrimaryClip(ClipData.newPlainText("link", pages.url("/video")));
            Intent open = shadowOf(shadowOf(notifications).getNotification(122).contentIntent).getSavedIntent();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
            // The card is filled from the local server, so the test polls. 1.5 KB is the 1536-byte
            // video from LocalPages (1536 / 1024 = 1.5), and My clip is the page's og:title.
            waitFor(() -> shows(activity.fromLinkFragment.infoCard, "1.5 KB"));
            assertEquals(R.id.from_link, MainActivity.bottomNavigationView.getSelectedItemId());
            assertTrue(shows(activity.fromLinkFragment.infoCard, "My clip"));
        }
    }

    @Test
    public void helpShowsTheStoryVariantInBrowserModeAndTheLinkVariantElsewhere() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[][] cases = {{R.id.facebook, R.layout.help_layout_dialog_story}, {R.id.from_link, R.layout.help_layout_dialog_link}};
        for (int[] c : cases) {
            MainActivity.bottomNavigationView.setSelectedItemId(c[0]);
            shadowOf(activity).clickMenuItem(R.id.help);
            // The expected text is read from the layout itself, whose root is a TextView, so the
            // check follows any change of wording.
            String expected = ((TextView) activity.getLayoutInflater().inflate(c[1], null)).getText().toString();
            assertTrue(expected, shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expected));
        }
    }

    @Test
    public void aboutOpensEachSocialLinkInABrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.about);
        View about = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // Each pair is a label shown in the about dialog and the host its ACTION_VIEW intent must
        // open.
        String[][] links = {{"Facebook", "www.facebook.com"}, {"Twitter", "twitter.com"}, {"LinkedIn", "www.linkedin.com"}};
        for (String[] link : links) {
            shown(about, link[0]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link[1], opened.getData().getHost());
        }
    }
}

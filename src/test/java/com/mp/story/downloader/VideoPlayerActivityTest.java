/*
 * Starts VideoPlayerActivity with a from extra that is either a local file path or an https link.
 * It inspects the PlaybackEngineImpl used as its player: the media URI, preparation and
 * play-when-ready, then release on destroy. A link also shows the floating download button, whose
 * click must enqueue one DownloadManager request and register one DownloadCompleteReceiver with
 * the same id and destination.
 */
package com.mp.story.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.download.DownloadCompleteReceiver;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDownloadManager;

import playback.PlaybackEngineImpl;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private static final String FILE = "/storage/emulated/0/Download/clip.mp4";

    private static ActivityController<VideoPlayerActivity> start(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        // setup takes the activity through create, start and resume; the controller is returned so
        // tests can drive later lifecycle steps.
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent.putExtra("from", from)).setup();
    }

    private static PlaybackEngineImpl engine(ActivityController<VideoPlayerActivity> controller) {
        return (PlaybackEngineImpl) controller.get().player;
    }

    @Test
    public void filePathPlaysWithDownloadButtonHidden() {
        PlaybackEngineImpl engine = engine(start(FILE));
        assertEquals(Uri.parse(FILE), engine.mediaSource.entry.local.uri);
        assertTrue(engine.prepared);
        assertTrue(engine.playWhenReady);
        // For a file path, the activity's static floating button must be GONE.
        assertEquals(View.GONE, VideoPlayerActivity.floatingButton.getVisibility());
    }

    @Test
    public void httpLinkStreamsAndButtonDownloadsIt() {
        String link = "https://video.example.com/clip.mp4";
        VideoPlayerActivity activity = start(link).get();
        assertEquals(Uri.parse(link), ((PlaybackEngineImpl) activity.player).mediaSource.entry.local.uri);
        assertEquals(View.VISIBLE, VideoPlayerActivity.floatingButton.getVisibility());

        VideoPlayerActivity.floatingButton.performClick();

        List<android.content.BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        assertEquals(1, receivers.size());
        DownloadCompleteReceiver receiver = (DownloadCompleteReceiver) receivers.get(0);
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        // The receiver keeps the download id, through which the request is found, and the file
        // path, which must equal the request's destination.
        DownloadManager.Request request = manager.getRequest(receiver.downloadId);
        assertEquals(Uri.parse(link), shadowOf(request).getUri());
        String path = shadowOf(request).getDestination().getPath();
        String folder = "/Download/" + activity.getString(R.string.app_name) + "/";
        // The destination must lie in Download/ plus the app name and be named FB_VIDEO_, digits
        // and .mp4, such as FB_VIDEO_123.mp4; Pattern.quote stops characters of the app name from
        // acting as regex syntax.
        assertTrue(path, path.matches(".*" + Pattern.quote(folder) + "FB_VIDEO_\\d+\\.mp4"));
        assertEquals(receiver.filePath, path);
    }

    @Test
    public void upFinishesTheScreen() {
        VideoPlayerActivity activity = start(FILE).get();
        // The up arrow arrives as android.R.id.home; the activity must report it handled and be
        // finishing.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStopsAndDestroyReleases() {
        ActivityController<VideoPlayerActivity> controller = start(FILE);
        PlaybackEngineImpl engine = engine(controller);
        // Pausing must clear playWhenReady; stopping and destroying must release the engine's
        // worker and listeners and leave playbackState.state at 1.
        controller.pause();
        assertFalse(engine.playWhenReady);

        controller.stop().destroy();
        assertTrue(engine.worker.released);
        assertTrue(engine.listeners.released);
        assertEquals(1, engine.playbackState.state);
    }
}

/*
 * Drives the downloads tab end to end. Setup puts a video, an audio file and a text file in the
 * app's download folder, saves a download list naming one existing file and one missing one, and
 * switches the main activity to that tab. The tests then read the grid, play an item, and share or
 * delete it through its popup menu. The media scanner is shadowed, and the store registered under
 * the authority media can be told to refuse deletion so that the system-approval path runs.
 */
package com.mp.story.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.download.DownloadedFilesLoader;
import app.download.MediaInfo;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadsTest.Scanner.class)
public class DownloadsTest {
    /** The system's media scanner: answers with a media URI that names the file. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path is used, and the callback runs at once; the path goes into the
            // URI's query so the store below and the share test can read it back.
            callback.onScanCompleted(paths[0], Uri.parse("content://media/external/video?path=" + paths[0]));
        }
    }

    /** The system's media store: deletes the named file, or refuses as it does for another app's file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so it outlives a test; openDownloads resets it after registering the provider.
         */
        static boolean refuse;

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            if (refuse) {
                throw new SecurityException("not owned");
            }
            // Reports one row deleted only when the file existed and was removed, otherwise 0.
            return new File(uri.getQueryParameter("path")).delete() ? 1 : 0;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            // Any call is answered with an immutable PendingIntent under the key result, its
            // intent action being the method name.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private File clip;
    private MainActivity activity;

    @Before
    public void openDownloads() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader");
        folder.mkdirs();
        clip = new File(folder, "clip.mp4");
        for (String name : new String[]{"clip.mp4", "song.m4a", "notes.txt"}) {
            // createNewFile must return true, so each file has to be absent before setup creates
            // it.
            assertTrue(new File(folder, name).createNewFile());
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.refuse = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The saved list is JSON: the first entry's title is the clip's full path, and the second
        // names /gone.mp4, which is never created, so the grid test can check that it was pruned.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("data", "[{\"title\":\"" + clip + "\",\"url\":\"clip.mp4\"},{\"title\":\"/gone.mp4\",\"url\":\"gone.mp4\"}]").apply();
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.downloads);
        // Idling runs whatever the tab switch left queued on the main looper before any test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView grid() {
        RecyclerView grid = (RecyclerView) activity.downloadListFragment.getView();
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 1080 by 1920 every time; otherwise findViewHolderForAdapterPosition would give null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private RecyclerView.ViewHolder clipItem() {
        // The clip's row is 0 when it heads DownloadListFragment.downloads and 1 otherwise.
        return grid().findViewHolderForAdapterPosition(DownloadListFragment.downloads.get(0).title.equals(clip.getPath()) ? 0 : 1);
    }

    private void choose(int menuPosition) {
        // The menu opened by the more button or by a long press is the application's latest popup
        // window, a ListView; in these tests position 0 is share and 1 is delete.
        ListView menu = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, menuPosition, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridListsVideosAndAudioAndPrunesStaleEntries() {
        // Two rows: clip.mp4 and song.m4a are listed, notes.txt is not; the grid shows the
        // loader's second entry first.
        assertEquals(2, grid().getAdapter().getItemCount());
        List<MediaInfo> listed = DownloadedFilesLoader.loadDownloadedFiles(activity);
        assertEquals(listed.get(1).title, DownloadListFragment.downloads.get(0).title);
        String data = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("data", "");
        assertFalse(data, data.contains("gone.mp4"));

        clipItem().itemView.performClick();
        assertEquals(clip.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void aRowWhoseFileIsGoneShowsAndPlaysItsOwnItem() {
        grid();
        // Row 0 now holds a MediaInfo for a missing file; it must show the second constructor
        // argument as its title and hand the first one on when clicked.
        DownloadListFragment.downloads.set(0, new MediaInfo("/gone.mp4", "gone.mp4", 0, 0));
        grid().getAdapter().notifyDataSetChanged();
        RecyclerView.ViewHolder row = grid().findViewHolderForAdapterPosition(0);
        assertEquals("gone.mp4", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        row.itemView.performClick();
        assertEquals("/gone.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void shareSendsTheScannedUriThroughAChooser() {
        clipItem().itemView.findViewById(R.id.more).performClick();
        choose(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream is the URI made by the Scanner shadow,
        // so its path query gives back the clip's path.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(clip.getPath(), shared.getQueryParameter("path"));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndRefreshesTheGrid() {
        // A long press opens the same menu as the more button; cancelling the dialog must leave
        // the file in place.
        clipItem().itemView.performLongClick();
        choose(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clip.exists());

        clipItem().itemView.findViewById(R.id.more).performClick();
        choose(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertEquals(1, grid().getAdapter().getItemCount());
    }

    @Test
    public void refusedDeleteAsksTheSystemAndAnApprovalRefreshesTheGrid() {
        // The store now throws SecurityException on delete, so confirming must start an intent
        // sender request and leave the file in place.
        MediaStoreProvider.refuse = true;
        clipItem().itemView.findViewById(R.id.more).performClick();
        choose(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        assertTrue(clip.exists());

        // The test removes the file itself, as an approved delete would, then delivers RESULT_OK
        // for that request code; the grid must drop to one row.
        assertTrue(clip.delete());
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        assertEquals(1, grid().getAdapter().getItemCount());
    }
}

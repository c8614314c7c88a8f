package app.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.mp.story.downloader.MainActivity;
import com.mp.story.downloader.R;
import com.mp.story.downloader.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Tied to one download id. On completion it records the file, shows an ad, offers Play, and
 * unregisters itself at most once.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    public final long downloadId;
    public final String filePath;
    public final View anchorView; // Keep track of the view for Snackbar
    public boolean receiverUnregistered = false; // Flag to track if receiver is unregistered

    /**
     * The flag is copied by value, so the caller's own field does not see changes made here.
     */
    public DownloadCompleteReceiver(long downloadId, String filePath, View anchorView, boolean receiverUnregistered) {
        this.filePath = filePath;
        this.downloadId = downloadId;
        this.anchorView = anchorView;
        this.receiverUnregistered = receiverUnregistered;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // get the download id from the broadcast
        long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        // check if the broadcast message is for our Enqueued download
        if (downloadId == referenceId) {
            // Check if the file exists before displaying the Snackbar
            File file = new File(filePath);
            // The broadcast alone does not prove a file was written. The file's existence decides
            // between success and "cancelled".
            if (file.exists()) {
                // Throws ClassCastException unless the receiver was registered on an Activity.
                Activity activity = (Activity) context;

                // Update the navigation bar item selection
                MainActivity.bottomNavigationView.setSelectedItemId(R.id.downloads);

                FloatingActionButton floatingButton = VideoPlayerActivity.floatingButton;
                if (floatingButton != null) {
                    floatingButton.setVisibility(View.GONE);
                }

                // Show the interstitial ad if one is loaded
                if (InterstitialAdLoader.interstitialAd != null) {
                    InterstitialAdLoader.interstitialAd.d(activity);
                }

                // Add the downloaded file to the list and update the list in SharedPreferences
                List<MediaInfo> fileList = DownloadedFilesLoader.loadDownloadedFiles(context);
                fileList.add(new MediaInfo(file.getAbsolutePath(), file.getName(), 0, file.length()));
                SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                if (sharedPref.getString("data", "[]") == null) {
                    sharedPref.edit().putString("data", "[]").apply();
                }

                // The whole list replaces the "data" entry. apply writes to disk asynchronously.
                sharedPref.edit().putString("data", new Gson().toJson(fileList)).apply();
                Log.d("ADD","Successful");

                // Inform the user with a Snackbar
                Snackbar snackbar = Snackbar.make(anchorView, "Download complete.", Snackbar.LENGTH_SHORT);
                String actionString = "Play";
                // Opens the downloaded file in the player
                View.OnClickListener actionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("from", filePath);
                        context.startActivity(intent);

                        Toast.makeText(context, filePath, Toast.LENGTH_LONG).show();

                        // Unregister receiver after clicking the action
                        if (!receiverUnregistered) {
                            receiverUnregistered = true;
                            context.unregisterReceiver(DownloadCompleteReceiver.this);
                        }
                    }
                };

                snackbar.setAction(actionString, actionListener);

                // Add callback to handle dismiss
                Snackbar.Callback callback = new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        // After a Play click the flag is already set, so dismissing does nothing
                        // here.
                        if (!receiverUnregistered) {
                            receiverUnregistered = true;
                            context.unregisterReceiver(DownloadCompleteReceiver.this);
                        }
                    }
                };
                snackbar.addCallback(callback);

                // Show the Snackbar
                snackbar.show();
            } else {
                // File doesn't exist, show a Toast. This download sends no more broadcasts.
                Toast.makeText(context, "Download Cancelled", Toast.LENGTH_SHORT).show();
                if (!receiverUnregistered) {
                    receiverUnregistered = true;
                    context.unregisterReceiver(DownloadCompleteReceiver.this);
                }
            }
        }
    }
}

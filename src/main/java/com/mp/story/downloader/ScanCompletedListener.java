package com.mp.story.downloader;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Deletes the scanned file through its content URI, then runs the download list fragment through h
 * and c again on the UI thread.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ContentResolver resolver;
    public final ActivityHolder activityHolder;

    public ScanCompletedListener(ActivityHolder ah, ContentResolver resolver) {
        activityHolder = ah;
        this.resolver = resolver;
    }

    @Override
    public void onScanCompleted(String path, final Uri uri) {
        try {
            // Deleting a media item this app does not own throws SecurityException, and the catch
            // below then asks the user instead.
            resolver.delete(uri, null, null);
            FragmentManager fragmentManager = activityHolder.activity.getSupportFragmentManager();
            // Fragment transactions are posted to the UI thread rather than run from this
            // callback.
            activityHolder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // From API 24 the fragment goes through h and c in two separate transactions.
                    // Below that both calls share one.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.h(activityHolder.activity.downloadListFragment);
                        transaction.e();

                        transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.c(activityHolder.activity.downloadListFragment);
                        transaction.e();
                    } else {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.h(activityHolder.activity.downloadListFragment);
                        transaction.c(activityHolder.activity.downloadListFragment);
                        transaction.d();
                    }
                }
            });
        } catch (SecurityException e) {
            PendingIntent intent = null;
            // From API 30 a delete request is built for the URI directly. On API 29 only a
            // RecoverableSecurityException supplies an action. Below 29 nothing is asked.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> list = new ArrayList<>();
                list.add(uri);
                intent = MediaStore.createDeleteRequest(resolver, list);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException e2 = (RecoverableSecurityException) e;
                    intent = e2.getUserAction().getActionIntent();
                }
            }

            // The request goes through the activity's launcher, so the user's answer arrives
            // there, not in this listener.
            if(intent != null) {
                IntentSender sender = intent.getIntentSender();
                androidx.activity.result.f_2 request = new androidx.activity.result.f_2(sender, null, 0, 0);
                activityHolder.activity.deleteRequestLauncher.launch(request, null);
            }
        }
    }
}

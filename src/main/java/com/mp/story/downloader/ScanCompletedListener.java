/*
 * Finishes a delete once the media scanner has resolved the file path to a content URI. On success
 * the download list fragment is detached and attached again, so its view is rebuilt and the list
 * reloads. If the resolver refuses with a SecurityException, the listener builds a system request
 * asking the user to allow the delete. It launches that request through the activity's
 * deleteRequestLauncher.
 */
package com.mp.story.downloader;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Deletes the scanned file through its content URI, then detaches and attaches the download list
 * fragment again on the UI thread.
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
            // This runs on the scanner's callback thread, not the UI thread; only the fragment
            // swap below is posted to the UI thread.
            resolver.delete(uri, null, null);
            FragmentManager fragmentManager = activityHolder.activity.getSupportFragmentManager();
            activityHolder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // From API 24 the fragment is detached and attached in two separate transactions.
                    // Below that both calls share one.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // commitNow applies each transaction at once, so the detach has removed
                        // the view before the attach builds it again through onCreateView.
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.detach(activityHolder.activity.downloadListFragment);
                        transaction.commitNow();

                        transaction = fragmentManager.beginTransaction();
                        transaction.attach(activityHolder.activity.downloadListFragment);
                        transaction.commitNow();
                    } else {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.detach(activityHolder.activity.downloadListFragment);
                        transaction.attach(activityHolder.activity.downloadListFragment);
                        // commit is asynchronous; detach and attach in one transaction rebuild the
                        // view when the transaction runs.
                        transaction.commit();
                    }
                }
            });
        } catch (SecurityException e) {
            PendingIntent intent = null;
            // From API 30, createDeleteRequest builds a consent request for the URI whatever kind
            // of SecurityException was thrown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> list = new ArrayList<>();
                list.add(uri);
                intent = MediaStore.createDeleteRequest(resolver, list);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 only the recoverable subclass carries a user action; a plain
                // SecurityException there, or any on older versions, leaves intent null and
                // nothing is launched.
                if (e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException e2 = (RecoverableSecurityException) e;
                    intent = e2.getUserAction().getActionIntent();
                }
            }

            if(intent != null) {
                IntentSender sender = intent.getIntentSender();
                IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
                // The result is handled by MainActivity's launcher; the null second argument means
                // no launch options.
                activityHolder.activity.deleteRequestLauncher.launch(request, null);
            }
        }
    }
}

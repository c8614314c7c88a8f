/*
 * Background service that watches the clipboard and offers to download copied links.
 * onStartCommand registers a clip-change listener. On every change, that listener first cancels
 * any link notification already shown. It then parses the first clip item as a URL, and for hosts
 * ending in one of two listed domains it calls showLinkNotification. Tapping that notification
 * opens MainActivity with the copied text as EXTRA_TEXT. The static flags are the only state,
 * shared between the listener and the notification method.
 */
package com.mp.story.downloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.net.URL;

public class CopyService extends Service {

    /**
     * Set true by onStartCommand and never set back to false in this class; static, so other
     * classes can read it without a service instance.
     */
    public static boolean running = false;

    /**
     * True while notification 122 has been posted; set by showLinkNotification and cleared when
     * the next clipboard change cancels it.
     */
    public static boolean notificationShown = false;

    public static void showLinkNotification(CopyService c, String content) {
        NotificationCompat.Builder b = new NotificationCompat.Builder(c.getApplicationContext(), "notify_001");
        Intent ii = new Intent(c.getApplicationContext(), MainActivity.class);
        ii.putExtra(Intent.EXTRA_TEXT, content);
        ii.setDataAndType(Uri.EMPTY, "text/plain");
        // The fixed request code 122 with FLAG_UPDATE_CURRENT makes a later link replace the
        // extras of the existing pending intent rather than add a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(c, 122, ii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        b.setContentIntent(pendingIntent);
        b.setSmallIcon(R.drawable.download);
        b.setContentTitle("Link Copied");
        b.setContentText("Click here to download this video.");
        b.setPriority(NotificationCompat.PRIORITY_MAX);

        String NOTIFICATION_CHANNEL_ID = "notify_001";
        NotificationManager notificationManager =
                (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; creating a channel with an id that already
        // exists does not make a duplicate, so this runs on every link.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = c.getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (notificationManager != null) {
            // Same id 122 as the cancel in the clipboard listener, so a newer link replaces the
            // earlier notification instead of stacking.
            notificationManager.notify(122, b.build());
            notificationShown = true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        ClipboardManager clipboard = getSystemService(ClipboardManager.class);
        clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                String content = null;

                // The previous link notification is removed on every clip change, even when the
                // new clip turns out not to be a matching link.
                if (notificationShown) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(122);
                    notificationShown = false;
                }
                try {
                    // getPrimaryClip can return null and getText is null for non-text clips; the
                    // resulting exceptions, like the MalformedURLException for plain text, all end
                    // in the catch below and are only printed.
                    ClipData clipData = clipboard.getPrimaryClip();
                    ClipData.Item item = clipData.getItemAt(0);
                    content = item.getText().toString();

                    URL url = new URL(content);
                    if(url.getHost().endsWith("facebook.com") || url.getHost().endsWith("fb.watch")) {
                        showLinkNotification(CopyService.this, content);
                    }

                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, this time with a null intent.
        return START_STICKY;
    }

}

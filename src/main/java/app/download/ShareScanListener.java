/*
 * Once the media scanner has indexed a file, shares the content URI it reports through a system
 * chooser started from the adapter's context.
 */
package app.download;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mp.story.downloader.ItemBinding;

public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ItemBinding owner;

    public ShareScanListener(ItemBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Prepare the share intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "title");
        shareIntent.putExtra(Intent.EXTRA_TITLE, "title");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        owner.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }
}

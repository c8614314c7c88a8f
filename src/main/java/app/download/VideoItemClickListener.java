/*
 * Opens VideoPlayerActivity for one downloaded item when its row is clicked.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.mp.story.downloader.DownloadAdapter;
import com.mp.story.downloader.VideoPlayerActivity;

import java.util.Objects;

public final class VideoItemClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public VideoItemClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DownloadAdapter downloadAdapter = adapter;
        // The position is the one captured when the listener was built, not looked up at click
        // time.
        int i = this.position;

        Objects.requireNonNull(downloadAdapter);
        Intent intent = new Intent(downloadAdapter.context, VideoPlayerActivity.class);
        // The item's title goes in the "from" extra, the same key that other callers fill with a
        // file path.
        intent.putExtra("from", downloadAdapter.items.get(i).title);
        downloadAdapter.context.startActivity(intent);
    }
}

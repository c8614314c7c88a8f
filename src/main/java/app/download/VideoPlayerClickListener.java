/*
 * Opens VideoPlayerActivity for a URL fixed when the listener is built, passing it under the
 * "from" intent extra.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.mp.story.downloader.VideoPlayerActivity;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final FromLinkFragment fragment;
    public final String url;

    public VideoPlayerClickListener(FromLinkFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), VideoPlayerActivity.class);
        intent.putExtra("from", url);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.requireContext().startActivity(intent);
    }
}

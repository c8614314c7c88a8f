// Stand-in for the progressive media source: keeps the media entry it plays; loads nothing.
package media;

import drm.DrmManager;
import playback.ExtractorsSupplier;
import playback.MediaEntry;
import upstream.RetryPolicy;

public class ProgressiveSource {
    public final MediaEntry entry;

    public ProgressiveSource(MediaEntry entry, Object dataSourceFactory, ExtractorsSupplier extractors,
            DrmManager drmManager, RetryPolicy retryPolicy, int checkIntervalBytes, Object listener) {
        this.entry = entry;
    }
}

// Stand-in for a media item: the URI in its local configuration, with no tag and no DRM.
package playback;

import android.net.Uri;

public class MediaEntry {
    public final LocalConfig local;

    private MediaEntry(LocalConfig local) {
        this.local = local;
    }

    public static MediaEntry fromUri(Uri uri) {
        return new MediaEntry(new LocalConfig(uri));
    }

    public static class LocalConfig {
        public final Uri uri;
        public Object tag;
        public DrmConfig drm;

        LocalConfig(Uri uri) {
            this.uri = uri;
        }
    }

    public static class DrmConfig {
    }
}

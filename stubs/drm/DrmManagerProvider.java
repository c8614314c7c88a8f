// Stand-in for the DRM manager provider: keeps the last DRM configuration and its manager.
package drm;

import playback.MediaEntry;

public class DrmManagerProvider {
    public final Object lock = new Object();
    public MediaEntry.DrmConfig drmConfig;
    public DrmManager manager;

    public DrmManager createManager(MediaEntry.DrmConfig drmConfig) {
        return DrmManager.UNSUPPORTED;
    }
}

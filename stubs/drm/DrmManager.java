// Stand-in for the DRM session manager: only the shared "unsupported" manager; no protected media.
package drm;

public class DrmManager {
    public static final DrmManager UNSUPPORTED = new DrmManager();
}

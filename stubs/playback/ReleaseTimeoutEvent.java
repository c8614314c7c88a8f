// Stand-in for the event reported when the release times out.
package playback;

public final class ReleaseTimeoutEvent {
    public static final ReleaseTimeoutEvent INSTANCE = new ReleaseTimeoutEvent();
}

// Stand-in for the shared player base class: a type only.
package playback;

public abstract class BasePlaybackEngine implements PlaybackEngine {
}

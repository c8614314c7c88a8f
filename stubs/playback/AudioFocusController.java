// Stand-in for the audio focus controller: keeps the player it calls back; no focus is requested.
package playback;

public class AudioFocusController {
    public Object playerControl;

    public void abandonFocus() {
    }
}

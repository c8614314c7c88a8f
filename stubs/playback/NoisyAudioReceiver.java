// Stand-in for the "audio becoming noisy" handler: only its enabled flag.
package playback;

public class NoisyAudioReceiver {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

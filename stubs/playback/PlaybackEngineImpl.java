// Stand-in for the player engine: keeps the media source, prepared / play-when-ready state and the parts release frees; renders nothing.
package playback;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import media.ProgressiveSource;
import text.Caption;
import util.Checks;
import util.ListenerRegistry;

public class PlaybackEngineImpl implements PlaybackEngine {
    public ProgressiveSource mediaSource;
    public boolean prepared;
    public boolean playWhenReady;
    public AudioTrack keepSessionIdAudioTrack;
    public final NoisyAudioReceiver noisyAudioManager = new NoisyAudioReceiver();
    public final StreamVolumeController streamVolumeController;
    public final LockController wakeLockController = new LockController();
    public final WifiLockController wifiLockController = new WifiLockController();
    public final AudioFocusController audioFocusController = new AudioFocusController();
    public final PlaybackWorker worker = new PlaybackWorker();
    public final ListenerRegistry listeners = new ListenerRegistry();
    public final Handler updateHandler = new Handler(Looper.getMainLooper());
    public final BandwidthMeter bandwidthMeter = new BandwidthMeter();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public PlaybackState playbackState = new PlaybackState();
    public Surface ownedSurface;
    public List<Caption> currentCues = new ArrayList<>();

    public PlaybackEngineImpl(PlaybackEngine.Builder builder, Object wrappingPlayer) {
        streamVolumeController = new StreamVolumeController(builder.context);
        audioFocusController.playerControl = this;
    }

    public void setMediaSource(ProgressiveSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void prepare() {
        prepared = true;
        playbackState = playbackState.withState(2);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void verifyApplicationThread() {
        Checks.checkState(Looper.myLooper() == Looper.getMainLooper());
    }

    public void removeSurfaceCallbacks() {
        // No surface holder is attached.
    }
}

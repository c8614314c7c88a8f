// Stand-in for the engine's playback state, changed in place: state 1 is idle, 2 buffering.
package playback;

public class PlaybackState {
    public int state = 1;
    public Object periodId = new Object();
    public Object loadingPeriodId = periodId;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;

    public PlaybackState withState(int state) {
        this.state = state;
        return this;
    }

    public PlaybackState withLoadingPeriod(Object periodId) {
        loadingPeriodId = periodId;
        return this;
    }
}

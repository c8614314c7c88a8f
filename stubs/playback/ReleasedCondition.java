// Stand-in for the release wait condition: met once the worker is released.
package playback;

public class ReleasedCondition {
    private final PlaybackWorker worker;

    public ReleasedCondition(PlaybackWorker worker) {
        this.worker = worker;
    }

    public boolean isMet() {
        return worker.released;
    }
}

// Stand-in for the analytics collector: only its released flag.
package playback;

public class AnalyticsCollector {
    public boolean released;

    public void release() {
        released = true;
    }
}

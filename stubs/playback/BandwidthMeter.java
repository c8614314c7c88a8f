// Stand-in for the bandwidth meter: measures nothing and keeps no listeners.
package playback;

public class BandwidthMeter {
    public void removeEventListener(AnalyticsCollector listener) {
    }
}

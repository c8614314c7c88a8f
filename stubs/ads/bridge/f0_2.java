// Stand-in for the ad SDK's offline ping scheduler.
package ads.bridge;

public interface f0_2 {
    void zze(d6.b_2 context);
}

// Stand-in for the ad SDK's interstitial load callback.
package k5;

public abstract class b_2 {
    /** The load failed. */
    public abstract void a(c5.h_2 error);

    /** The load gave this ad. */
    public abstract void b(Object ad);
}

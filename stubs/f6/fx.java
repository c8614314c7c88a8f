// Stand-in for the ad SDK's mediation adapter holder.
package f6;

public class fx {
    /** The adapter. */
    public Object g;
    /** The loaded ad. */
    public l5.p_2 n;
}

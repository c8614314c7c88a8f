// Stand-in for the ad SDK's debug logging flags.
package f6;

public class n30 {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}

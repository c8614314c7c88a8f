// Stand-in for the ad SDK's track id generator.
package t0;

public class c_2 {
    /** The current track id. */
    public int d;

    /** Moves to the next track id. */
    public void e() {
        d++;
    }

    /** Checks the generator is ready: always is here. */
    public void f() {}

    /** The current format id. */
    public String d() {
        return String.valueOf(d);
    }
}

// Stand-in for the ad SDK's mediation ad callback: it wraps the listener.
package f6;

public class s10 {
    public final rw a;

    public s10(rw listener) {
        this.a = listener;
    }
}

// Stand-in for the ad SDK's future callback.
package f6;

public interface j61 {
    void m(Object result);

    void y(Throwable error);
}

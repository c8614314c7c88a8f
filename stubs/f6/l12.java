// Stand-in for the ad SDK's track output.
package f6;

public interface l12 {
    void d(o_2 format);
}

// Stand-in for the ad SDK's track output source.
package f6;

public interface w02 {
    l12 o(int id, int type);
}

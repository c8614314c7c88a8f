// Stand-in for the ad SDK's mediation listener.
package f6;

public interface rw {
    void k();

    void M3(String error);

    void h1(int code, String message);

    void z(int code);
}

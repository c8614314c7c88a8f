// Stand-in for an ad SDK engine callback.
package f6;

public interface mv {
    void t();
}

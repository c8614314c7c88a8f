// Stand-in for an ad SDK callback that takes a string.
package f6;

public interface i30 {
    void a(String s);
}

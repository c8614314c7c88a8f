// Stand-in for an ad SDK list of keys.
package f6;

public interface j02 {
    int a(int index);

    int b();
}

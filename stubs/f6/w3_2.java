// Stand-in for an ad SDK keyed event listener.
package f6;

public interface w3_2 {
    void E(Object o, j02 keys);
}

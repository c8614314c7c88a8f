// Stand-in for an ad SDK consumer.
package f6;

public interface jv0 {
    void g_4(Object o);
}

// Stand-in for an ad SDK track handler.
package f6;

public interface x30 {
    void g_4(Object o);
}

// Stand-in for an ad SDK function.
package f6;

public interface zd1 {
    Object g_5(Object o);
}

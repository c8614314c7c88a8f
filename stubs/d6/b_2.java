// Stand-in for the ad SDK's object wrapper: it holds the wrapped value.
package d6;

public class b_2 {
    public final Object a;

    public b_2(Object value) {
        this.a = value;
    }
}

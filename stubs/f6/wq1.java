// Stand-in for an ad SDK pair of lists.
package f6;

import java.util.List;

public class wq1 {
    public final List a;
    public final List b;

    public wq1(List first, List second) {
        this.a = first;
        this.b = second;
    }
}

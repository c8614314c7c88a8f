// Stand-in for the ad SDK's media format: built from a c22.
package f6;

import java.util.List;

public class o_2 {
    public final String k;
    public final int d;
    public final String c;
    public final int C;
    public final List<byte[]> m;

    public o_2(c22 builder) {
        this.k = builder.j;
        this.d = builder.d;
        this.c = builder.c;
        this.C = builder.B;
        this.m = builder.l;
    }
}

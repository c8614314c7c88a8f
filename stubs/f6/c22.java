// Stand-in for the ad SDK's media format builder.
package f6;

import java.util.List;

public class c22 {
    public String a;
    public String j;
    public int d;
    public String c;
    public int B;
    public List<byte[]> l;
}

// Stand-in for the ad SDK's offline ping.
package f6;

public class la {
    public int a;
    public String b;
    public String c;
    public long d;
}

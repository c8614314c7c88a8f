// Stand-in for the ad SDK's ad error: code, message and domain.
package ads;

public class AdError {
    public int a;
    public String b;
    public String c;

    public AdError(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    /** The error as one text, the form a mediation listener receives. */
    public String a() {
        return a + ": " + b + " (" + c + ")";
    }
}

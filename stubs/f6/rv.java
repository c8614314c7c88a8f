// Stand-in for an ad SDK failure.
package f6;

public class rv extends Exception {
    public rv(String message) {
        super(message);
    }
}

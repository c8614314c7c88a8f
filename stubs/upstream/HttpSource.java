// Stand-in for the HTTP data source: only its factory; nothing is fetched.
package upstream;

public class HttpSource {
    public static class Factory {
    }
}

// Stand-in for the load-error retry policy: a type only.
package upstream;

public class RetryPolicy {
}

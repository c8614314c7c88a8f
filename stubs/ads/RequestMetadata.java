// Stand-in for the ad SDK's request metadata: an opaque value.
package ads;

public class RequestMetadata {}

// Stand-in for the ad SDK's internal ad configuration metadata: an opaque value.
package common;

public class AdConfigurationMetadata {}

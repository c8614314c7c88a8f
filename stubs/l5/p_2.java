// Stand-in for the ad SDK's mediation ad: an opaque value.
package l5;

public interface p_2 {}

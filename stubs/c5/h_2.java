// Stand-in for the ad SDK's load error: an opaque value.
package c5;

public class h_2 {}

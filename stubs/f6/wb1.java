// Stand-in for an opaque ad SDK value.
package f6;

public interface wb1 {}

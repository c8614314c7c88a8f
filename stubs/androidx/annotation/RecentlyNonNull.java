// Stand-in for the Android SDK compile jar's androidx.annotation.RecentlyNonNull: a marker.
package androidx.annotation;

public @interface RecentlyNonNull {}

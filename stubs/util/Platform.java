// Stand-in for the engine's platform helpers: SDK level, device text and null-safe equality.
package util;

import android.os.Build;

import java.util.Objects;

public class Platform {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String deviceInfo = Build.MODEL + ", " + sdkVersion;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

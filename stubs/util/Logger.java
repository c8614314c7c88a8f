// Stand-in for the engine's logger: forwards to android.util.Log.
package util;

import android.util.Log;

public class Logger {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

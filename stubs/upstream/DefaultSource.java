// Stand-in for the local/content data source: only its factory; nothing is read.
package upstream;

import android.content.Context;

public class DefaultSource {
    public static class Factory {
        public Factory(Context context) {
        }
    }
}

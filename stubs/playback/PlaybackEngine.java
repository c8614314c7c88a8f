// Stand-in for the player interface: a type, and the one-use builder that keeps the context.
package playback;

import android.content.Context;

public interface PlaybackEngine {
    class Builder {
        public final Context context;
        public boolean built;

        public Builder(Context context) {
            this.context = context;
        }
    }
}

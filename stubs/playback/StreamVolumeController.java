// Stand-in for the stream volume controller: keeps the context and its volume receiver (none registered here).
package playback;

import android.content.BroadcastReceiver;
import android.content.Context;

public class StreamVolumeController {
    public final Context context;
    public VolumeReceiver receiver;

    public StreamVolumeController(Context context) {
        this.context = context;
    }

    public abstract static class VolumeReceiver extends BroadcastReceiver {
    }
}

// Stand-in for the engine's playback thread: a started HandlerThread; message 7 marks it released and ends it.
package playback;

import android.os.Handler;
import android.os.HandlerThread;

public class PlaybackWorker {
    public boolean released;
    public final HandlerThread playbackThread = new HandlerThread("PlaybackWorker");
    public final Handler handler;
    public long releaseTimeoutMs = 500;

    public PlaybackWorker() {
        playbackThread.start();
        handler = new Handler(playbackThread.getLooper(), msg -> {
            if (msg.what == 7) {
                synchronized (this) {
                    released = true;
                    notifyAll();
                }
                playbackThread.quit();
            }
            return true;
        });
    }

    public synchronized void waitUninterruptibly(ReleasedCondition condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        boolean interrupted = false;
        for (long left = timeoutMs; !condition.isMet() && left > 0; left = end - System.currentTimeMillis()) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}

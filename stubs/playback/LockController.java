// Stand-in for the engine's wake lock holder: holds its lock exactly while stayAwake is set.
package playback;

public class LockController {
    public boolean stayAwake;
    public boolean held;

    public void updateLock() {
        held = stayAwake;
    }
}

// Stand-in for the engine's wifi lock holder: same rule as the wake lock.
package playback;

public class WifiLockController extends LockController {
}

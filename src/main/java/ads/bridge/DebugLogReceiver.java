/*
 * On each broadcast, clears both n30 flags while holding the n30.b lock, then calls e.g_2.f with
 * the receiving context after that lock is released.
 */
package ads.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import f6.n30;

import ads.bridge.r0_2;

public final class DebugLogReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (n30.b) {
            n30.c = false;
            n30.d = false;
            r0_2.j("Ad debug logging enablement is out of date.");
        }
        e.g_2.f(context);
    }
}

// Stand-in for an ad SDK receiver: it holds what it is given.
package f6;

import android.os.Handler;

public class nb1 {
    public final Object a;
    public final Handler b;
    public final wb1 c;

    public nb1(Object owner, Handler handler, wb1 listener) {
        this.a = owner;
        this.b = handler;
        this.c = listener;
    }
}

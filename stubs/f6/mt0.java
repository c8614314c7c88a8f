// Stand-in for an ad SDK owner of a context.
package f6;

import android.content.Context;

public class mt0 {
    public Context g;
}

// Stand-in for an ad SDK file supplier.
package f6;

import java.io.File;

public interface xv0 {
    File zza();
}

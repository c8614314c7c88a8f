// Stand-in for a cipher source.
package f6;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface bl1 {
    Object b(String transformation, Provider provider) throws GeneralSecurityException;
}

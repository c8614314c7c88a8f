package ads.bridge;

import f6.bl1;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Creates a {@link Cipher} for a transformation, using the given provider when one is set.
 */
public class CipherFactory implements bl1 {
    /**
     * The argument is ignored.
     */
    public CipherFactory(int i) {}

    @Override
    public Object b(String cipherTransformation, Provider provider) throws
            NoSuchPaddingException, NoSuchAlgorithmException {
        // With no provider, the highest-priority installed provider supporting the transformation
        // is used. Lookup exceptions propagate to the caller.
        return provider == null ? Cipher.getInstance(cipherTransformation) :
                Cipher.getInstance(cipherTransformation, provider);
    }
}

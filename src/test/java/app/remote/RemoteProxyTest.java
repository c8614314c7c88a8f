/*
 * Runs a RemoteProxy against an in-process RemoteStub with the token x. A request written through
 * the proxy reaches handleTransaction and its reply is read back. An exception the stub writes
 * into the reply comes out of transactAndReply as the same type with its message, and a proxy
 * built with another token is refused.
 */
package app.remote;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {
    private final RemoteStub stub = new RemoteStub("x") {
        @Override
        public boolean handleTransaction(int code, Parcel request, Parcel reply, int flags) {
            // Code 2 answers with an exception; any other code doubles the int read from the
            // request, so 21 comes back as 42.
            if (code == 2) {
                reply.writeException(new IllegalStateException("remote"));
            } else {
                reply.writeNoException();
                reply.writeInt(request.readInt() * 2);
            }
            return true;
        }
    };

    @Test
    public void callReachesStubAndReplies() throws Exception {
        RemoteProxy proxy = new RemoteProxy(stub, "x");
        Parcel request = proxy.newRequestParcel();
        request.writeInt(21);
        assertEquals(42, proxy.transactAndReply(1, request).readInt());
        try {
            proxy.transactAndReply(2, proxy.newRequestParcel());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("remote", e.getMessage());
        }
    }

    @Test(expected = SecurityException.class)
    public void wrongTokenIsRefused() throws Exception {
        RemoteProxy proxy = new RemoteProxy(stub, "y");
        proxy.transactAndReply(1, proxy.newRequestParcel());
    }
}

/*
 * Tests PayloadHolder through its different constructors, each of which gives the holder a
 * separate job: writing an offline ping row, caching a cache directory, setting up and feeding
 * caption tracks, collecting samples, forwarding mediation errors and wrapping a byte stream.
 * Robolectric supplies the context and an in-memory SQLite database.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ads.AdError;

import f6.c22;
import f6.fx;
import f6.l12;
import f6.la;
import f6.mt0;
import f6.o_2;
import f6.qe;
import f6.rw;
import f6.s10;
import f6.wq1;
import f6.yq1;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayloadHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void offlinePingIsWrittenWithEventStateOneBelow() {
        // create(null) opens an in-memory database, so each run starts empty; the table is created
        // by hand with the four columns that g_5 writes.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_buffered_pings"
                + "(timestamp INTEGER, gws_query_id TEXT, url TEXT, event_state INTEGER)");
        mt0 owner = new mt0();
        owner.g = context;
        la ping = new la();
        // An a of 2 is stored as event_state 1, which is the one-below rule the assertion on
        // column 3 checks.
        ping.a = 2;
        ping.b = "query";
        ping.c = "http://x";
        ping.d = 42L;
        // g_5 writes d as timestamp, b as gws_query_id and c as url.
        new PayloadHolder(owner, ping).g_5(db);
        Cursor row = db.rawQuery("SELECT * FROM offline_buffered_pings", null);
        row.moveToFirst();
        assertEquals(1, row.getCount());
        assertEquals(42L, row.getLong(0));
        assertEquals("query", row.getString(1));
        assertEquals("http://x", row.getString(2));
        assertEquals(1, row.getInt(3));
    }

    @Test
    public void volleyCacheDirIsMadeOnce() {
        PayloadHolder holder = new PayloadHolder(context);
        File dir = holder.zza();
        assertEquals(new File(context.getCacheDir(), "volley"), dir);
        // assertSame proves that the second call returns the cached File instead of building a new
        // one.
        assertSame(dir, holder.zza());
    }

    @Test
    public void captionTracksAndPackets() {
        List<o_2> configured = new ArrayList<>();
        // Every o_2 format handed to this track is collected in order, so the test can read which
        // mime types were configured.
        l12 track = configured::add;
        PayloadHolder holder = new PayloadHolder(
                Arrays.asList(format("application/cea-608"), format("application/cea-708")));
        // The lambda returns the same track for every id and type, so both caption formats land in
        // one list, 608 first.
        holder.addClosedCaptionTracks((id, type) -> track, new t0.c_2());
        assertEquals("application/cea-608", configured.get(0).k);
        assertEquals("application/cea-708", configured.get(1).k);
        // A format that is not a caption type is refused with IllegalArgumentException.
        PayloadHolder wrong = new PayloadHolder(Arrays.asList(format("text/vtt")));
        assertThrows(IllegalArgumentException.class,
                () -> wrong.addClosedCaptionTracks((id, type) -> track, new t0.c_2()));

        // The static field is reset so that a value left by another test can't pass the checks.
        e.g_2.lastTracks = null;
        // An all-zero 8-byte packet and a packet with provider 435 must both leave lastTracks
        // null; only provider 434 passes holder.secondary on.
        holder.parseCaptionPacket(0, new qe(new byte[8]));
        holder.parseCaptionPacket(0, packet(435));
        assertNull(e.g_2.lastTracks);
        holder.parseCaptionPacket(0, packet(434));
        assertSame(holder.secondary, e.g_2.lastTracks);
    }

    @Test
    public void sampleAndItemLists() {
        yq1 sample = new yq1() {};
        // addSample returns the holder itself, which lets the call be chained.
        PayloadHolder holder = new PayloadHolder(1, 0).addSample(sample);
        // A holder built as (1, 0) refuses items with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> holder.addItem(sample));
        wq1 lists = holder.build();
        assertEquals(Arrays.asList(sample), lists.a);
        assertEquals(0, lists.b.size());
    }

    @Test
    public void mediationCallbacksReachTheListener() {
        // Each listener call appends to this builder, so the final string shows both which methods
        // ran and their order.
        StringBuilder calls = new StringBuilder();
        rw listener = new rw() {
            public void k() { calls.append("k;"); }
            public void M3(String error) { calls.append("M3 ").append(error).append(';'); }
            public void h1(int code, String message) { calls.append("h1 " + code + message + ';'); }
            public void z(int code) { calls.append("z ").append(code); }
        };
        fx adapter = new fx();
        adapter.g = this;
        PayloadHolder holder = new PayloadHolder(adapter, listener);
        l5.p_2 ad = new l5.p_2() {};
        // h returns an s10 that wraps the listener and also stores the ad on the adapter as n.
        assertSame(listener, ((s10) holder.h(ad)).a);
        assertSame(ad, adapter.n);
        holder.k(new AdError(3, "no fill", "ads"));
        // One AdError(3, "no fill", "ads") reaches four methods: k, then M3 with the text "3: no
        // fill (ads)", then h1 with 3 and "no fill", then z with 3.
        assertEquals("k;M3 3: no fill (ads);h1 3no fill;z 3", calls.toString());
    }

    @Test
    public void kind20WritesDataIntoItsByteStream() throws Exception {
        // For kind 20, secondary is a DataOutputStream over the ByteArrayOutputStream in primary,
        // so writeInt(7) adds exactly 4 bytes.
        PayloadHolder holder = new PayloadHolder(20);
        ((DataOutputStream) holder.secondary).writeInt(7);
        assertEquals(4, ((ByteArrayOutputStream) holder.primary).size());
    }

    private static o_2 format(String mimeType) {
        c22 builder = new c22();
        builder.j = mimeType;
        return new o_2(builder);
    }

    private static qe packet(int provider) {
        // The packet is 9 bytes: a 4-byte provider, a fixed 4-byte int and one byte 3.
        return new qe(ByteBuffer.allocate(9).putInt(provider).putInt(1195456820).put((byte) 3).array());
    }
}

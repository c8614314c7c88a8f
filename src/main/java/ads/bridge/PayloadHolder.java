/*
 * Bundles many small callback and builder roles into one class: each constructor records a kind
 * number and stores its arguments in the untyped primary and secondary fields, and each method
 * casts those fields back to the types its role expects. Only m, y and g_4 switch on kind; the
 * other methods assume the instance came from the matching constructor, so calling one on another
 * kind can end in a ClassCastException or NullPointerException. Caption work follows a fixed
 * order: the List constructor sizes the track array, addClosedCaptionTracks fills it, and
 * parseCaptionPacket then hands it on. The two-int constructor with addSample, addItem and build
 * forms a small builder for wq1.
 */
package ads.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.c9;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.w1_2;

import f6.c22;
import f6.ew1;
import f6.fx;
import f6.i30;
import f6.j02;
import f6.j61;
import f6.jv0;
import f6.kt;
import f6.l12;
import f6.l61;
import f6.la;
import f6.mt0;
import f6.mv;
import f6.nb1;
import f6.oe1;
import f6.op;
import f6.q61;
import f6.qe;
import f6.re1;
import f6.rv;
import f6.rw;
import f6.s10;
import f6.tr1;
import f6.ue1;
import f6.w02;
import f6.w30;
import f6.w3_2;
import f6.wb1;
import f6.wq1;
import f6.ws1;
import f6.x30;
import f6.xs1;
import f6.xv0;
import f6.yq1;
import f6.zd1;

import ads.AdError;
import ads.bridge.f0_2;
import ads.bridge.r0_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PayloadHolder implements i30, w3_2, w30, com.google.android.gms.ads.mediation.b_2, zd1, j61, jv0, xv0 {
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;
    /**
     * Holds the first role object for the current kind; for kinds 5, 7 and 9 this is the
     * constructor's second argument.
     */
    public Object primary;
    /**
     * Holds the second role object, or a value built from the arguments (kinds 2, 11, 20) or
     * created on demand (kind 3).
     */
    public Object secondary;

    public PayloadHolder(int kind) {
        this.kind = kind;
        // Only kind 20 allocates state here; any other kind given to this constructor leaves both
        // fields null.
        if (kind != 20) {
            return;
        }
        // The DataOutputStream in secondary writes into this buffer, whose 512-byte starting
        // capacity grows as more is written.
        this.primary = new ByteArrayOutputStream(512);
        this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
    }

    @Override
    public void E(Object o, j02 j) {
        c9 primary = (c9) this.primary;
        tr1 secondary = (tr1) this.secondary;
        xs1 xs = (xs1) o;
        SparseArray<ws1> source = primary.j;
        // For each key listed by j, copies the ws1 stored under that key in primary.j into a new
        // array sized j.b(); a key with no entry makes requireNonNull throw NullPointerException.
        SparseArray array = new SparseArray(j.b());
        for (int index = 0; index < j.b(); index++) {
            int key = j.a(index);
            ws1 value = source.get(key);
            Objects.requireNonNull(value);
            array.append(key, value);
        }
    }

    @Override
    public void a(String s) {
        // Kind 0: forwards the stored context and string, together with s, to g_2.m.
        com.google.android.gms.ads.internal.util.g_2.m((Context) this.primary, (String) this.secondary, s);
    }

    public PayloadHolder(Context context, String s) {
        this.kind = 0;
        this.primary = context;
        this.secondary = s;
    }

    public void addClosedCaptionTracks(w02 w, t0.c_2 generator) {
        // Kind 2: the loop runs over the track array, whose length the List constructor set to the
        // format list size, so index i matches the i-th format.
        for(int i = 0; i<((l12[]) this.secondary).length; i++) {
            // generator.e and f are called before generator.d is read, both for the value passed
            // to w.o and for the value set on c.
            generator.e();
            generator.f();
            l12 track = w.o(generator.d, 3);
            f6.o_2 format = (f6.o_2) ((List) this.primary).get(i);
            String mimeType = format.k;
            // Only the two closed-caption mime types give true; any other value, including null,
            // passes false to v1_2.r along with the message.
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            v1_2.r(valid, "Invalid closed caption mime type provided: " + mimeType);
            // The new format takes its a from generator.d(), and copies the mime type plus fields
            // d, c, C (into B) and m (into l) from the source format.
            c22 c = new c22();
            c.a = generator.d();
            c.j = mimeType;
            c.d = format.d;
            c.c = format.c;
            c.B = format.C;
            c.l = format.m;
            track.d(new f6.o_2(c));
            ((l12[]) this.secondary)[i] = track;
        }
    }


    @Override
    public Object g_5(Object o) {
        mt0 primary = (mt0) this.primary;
        la secondary = (la) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) o;
        // Kind 8: primary must be non-null, since its g context is used for scheduling below.
        Objects.requireNonNull(primary);
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(secondary.d));
        values.put("gws_query_id", (String) secondary.b);
        values.put("url", (String) secondary.c);
        // event_state stores secondary.a minus one, so an a of 1 is written as 0 and an a of 3 as
        // 2.
        values.put("event_state", Integer.valueOf(secondary.a - 1));
        // The row is inserted before scheduling, so it stays buffered even when no scheduler is
        // returned or scheduling fails.
        database.insert("offline_buffered_pings", null, values);
        f0_2 pingScheduler = com.google.android.gms.ads.internal.util.g_2.d(primary.g);
        if (pingScheduler != null) {
            try {
                Context context = primary.g;
                // A RemoteException here is logged and swallowed, and the method still returns
                // null.
                pingScheduler.zze(new d6.b_2(context));
            } catch (RemoteException e) {
                r0_2.b("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    @Override
    public Object h(Object o) {
        l5.p_2 ad = (l5.p_2) o;
        // Kind 5: sets the ad on the adapter before calling k on the listener; a RemoteException
        // from k is logged, and an s10 wrapping the listener is returned either way.
        try {
            ((fx) this.secondary).n = ad;
            ((rw) this.primary).k();
        } catch (RemoteException e) {
            r0_2.h("", e);
        }
        return new s10((rw) this.primary);
    }

    @Override
    public void m(Object o) {
        // Kind 6 forwards o to the track handler, kind 7 treats o as an e2_2 and passes it the
        // name and listener, and any other kind reads its fields as kind 9's q61 and l61.
        switch(this.kind) {
            case 6:
                ((x30) this.primary).g_4(o);
                break;
            case 7:
                ((e2_2)o).w0((String)this.secondary, (kt)this.primary);
            break;
            default:
                ((q61)this.secondary).f.c.e((l61)this.primary);
            break;
        }
    }

    @Override
    public void y(Throwable e) {
        // Mirrors m: kind 6 calls zza_2 on the w30 listener, kind 7 ignores the failure, and any
        // other kind passes the task and throwable to G using kind 9's fields.
        switch (this.kind) {
            case 6: {
                ((w30) this.secondary).zza_2();
                break;
            }case 7: break;
            default:
            ((q61)this.secondary).f.c.G((l61)this.primary, e);
            break;
        }
    }

    @Override
    public void k(AdError error) {
        try {
            // Kind 5: logs the adapter's class name with the error's code, message and domain,
            // then reports to the listener in order: M3 with error.a(), h1 with code and message,
            // z with code.
            String canonicalName = ((fx) this.secondary).g.getClass().getCanonicalName();
            int code = error.a;
            String message = error.b;
            String domain = error.c;
            r0_2.e(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                    + ". ErrorDomain = " + domain);
            ((rw)this.primary).M3(error.a());
            ((rw)this.primary).h1(error.a, error.b);
            ((rw)this.primary).z(error.a);
        } catch (RemoteException e) {
            // A RemoteException from any listener call skips the calls after it and is only
            // logged.
            r0_2.h("", e);
        }
    }

    /**
     * Kind 3 starts with no file in secondary; zza builds it on first call.
     */
    public PayloadHolder(Context context) {
        this.kind = 3;
        this.primary = context;
        this.secondary = null;
    }

    public PayloadHolder(w1_2 first, mv second) {
        this.kind = 4;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Arguments are stored crosswise, adapter in secondary and listener in primary, which is how h
     * and k read them.
     */
    public PayloadHolder(fx adapter, rw listener) {
        this.kind = 5;
        this.secondary = adapter;
        this.primary = listener;
    }

    public PayloadHolder(x30 trackHandler, w30 listener) {
        this.kind = 6;
        this.primary = trackHandler;
        this.secondary = listener;
    }

    /**
     * As with kinds 5 and 9, the listener goes to primary, matching the cast in m.
     */
    public PayloadHolder(String name, kt listener) {
        this.kind = 7;
        this.secondary = name;
        this.primary = listener;
    }

    public PayloadHolder(mt0 primary, la secondary) {
        this.kind = 8;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PayloadHolder(q61 owner, l61 task) {
        this.kind = 9;
        this.secondary = owner;
        this.primary = task;
    }

    public PayloadHolder(v3_2 secondary) {
        this.kind = 10;
        this.secondary = secondary;
    }

    /**
     * primary is set first, so the holder passed to nb1 already carries the application context.
     */
    public PayloadHolder(Context context, Handler handler, wb1 listener) {
        this.kind = 11;
        this.primary = context.getApplicationContext();
        this.secondary = new nb1(this, handler, listener);
    }

    /**
     * Both kind 12 constructors leave the other field null, so which field is non-null tells which
     * argument was given.
     */
    public PayloadHolder(oe1 primary) {
        this.kind = 12;
        this.primary = primary;
        this.secondary = null;
    }

    public PayloadHolder(re1 secondary) {
        this.kind = 12;
        this.primary = null;
        this.secondary = secondary;
    }

    /**
     * A size of zero gives Collections.emptyList(), which rejects add, so addSample or addItem
     * must not be called for that side.
     */
    public PayloadHolder(int firstSize, int secondSize) {
        final int kind = 13;
        this.kind = kind;
        List<yq1> list;
        if (firstSize == 0) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList(firstSize);
        }
        this.primary = list;
        List<yq1> list1;
        if (secondSize == 0) {
            list1 = Collections.emptyList();
        } else {
            list1 = new ArrayList(secondSize);
        }
        this.secondary = list1;
    }

    /**
     * Kind 2: the track array starts with null entries until addClosedCaptionTracks fills it.
     */
    public PayloadHolder(List list) {
        this.kind = 2;
        this.primary = list;
        this.secondary = new l12[list.size()];
    }

    /**
     * Appends to the second list passed to wq1; addSample feeds the first, and both return this
     * for chaining.
     */
    public PayloadHolder addItem(yq1 item) {
        ((List) this.secondary).add(item);
        return this;
    }

    public void parseCaptionPacket(long time, qe data) {
        // Packets with data.i() under 9 are ignored before any field is read.
        if (data.i() < 9) {
            return;
        }

        int providerCode = data.m();
        int identifier = data.m();
        int type = data.s();
        // Only this exact provider, identifier and type triple is forwarded, with the time and the
        // track array filled by addClosedCaptionTracks; any other packet is dropped after its
        // fields are read.
        if (providerCode == 434 && identifier == 1195456820 && type == 3) {
            e.g_2.g(time, data, (l12[]) secondary);
        }
    }

    public PayloadHolder addSample(yq1 item) {
        ((List) this.primary).add(item);
        return this;
    }

    /**
     * Passes primary, the samples, then secondary, the items, to wq1; this is only valid on kind
     * 13.
     */
    public wq1 build() {
        return new wq1((List)this.primary, (List)this.secondary);
    }

    public PayloadHolder(ws1 primary, op secondary) {
        this.kind = 15;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PayloadHolder(ws1 primary, ue1 secondary) {
        this.kind = 16;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PayloadHolder(ws1 primary, ew1 secondary) {
        this.kind = 17;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PayloadHolder(ws1 primary, String secondary) {
        this.kind = 18;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PayloadHolder(c9 primary, tr1 secondary) {
        this.kind = 19;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void g_4(Object o) {
        // Every branch only casts o to xs1, so the call has no effect beyond a ClassCastException
        // for a non-null argument of another type.
        switch (this.kind) {
            case 15 : {
                xs1 xs = (xs1) o;
                return;
            }
            case 16 : {
                xs1 xs = (xs1) o;
                return;
            }
            case 17 : {
                xs1 xs = (xs1) o;
                return;
            }
            default :{
                xs1 xs = (xs1) o;
                return;
            }
        }
    }

    @Override
    public File zza() {
        // Kind 3: the first call builds the volley path under the cache directory and later calls
        // reuse it; no directory is created on disk here.
        if ((File) this.secondary == null) {
            this.secondary = new File(((Context) this.primary).getCacheDir(), "volley");
        }
        return (File) this.secondary;
    }

    /**
     * Kind 4: reports the rv error to the w1_2 first, then calls t on the mv.
     */
    @Override
    public void zza_2() {
        ((w1_2) this.primary).c(new rv("Unable to obtain a JavascriptEngine."));
        ((mv) this.secondary).t();
    }
}

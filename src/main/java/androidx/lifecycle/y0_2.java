/*
 * One object takes on many unrelated roles, selected by the int o_3 that each constructor sets.
 * Constructors store the objects a role needs in the untyped fields p, q and r, and each method
 * casts them back to the types its role stored. The roles include a timed cue list, a
 * styled-attribute reader, work-database helpers, a sorted name list, layout measurement,
 * loudness-codec tracking, transport event sending and a context builder. A method called on an
 * instance built for another role hits a ClassCastException, or a NullPointerException on an empty
 * field.
 */
package androidx.lifecycle;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.play_billing.zzkh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * The interface methods l, f, a, b, c, d, e, g, getDescription, h, j and k each serve only the
 * roles whose constructors filled the fields they cast.
 */
public final class y0_2 implements ib.b_2, l5.a_2, d3.d_2, n3.y_2, q0.g_2 {
    public static y0_2 s;

    // Selects which of the shared behaviours this instance provides.
    public final int o_3;
    /**
     * p, q and r have no fixed type; the constructor that ran decides what each holds, and some
     * roles leave one or more of them null.
     */
    public Object p;
    public Object q;
    public Object r;

    /**
     * All five flows are built from the same dataStore.getData() source. q holds an ib.k_2 built
     * over four of them plus the save object, and r holds a fifth e_2 view.
     */
    public y0_2(k9.b_2 torrentService) {
        o_3 = 2;
        p = torrentService;
        u0.g_2 dataStore = torrentService.a;
        ib.b_2 rawTorrentsFlow = new k9.g_2(dataStore.getData(), 1);
        ib.b_2 displayTorrentsFlow = new k9.e_2(dataStore.getData(), 2);
        ib.b_2 torrentsFlow = new k9.e_2(dataStore.getData(), 1);
        ib.b_2 localFlow = new k9.g_2(dataStore.getData(), 0);

        g9.g_2 save = new g9.g_2(5, null);

        ib.b_2[] flows = {rawTorrentsFlow, displayTorrentsFlow, torrentsFlow, localFlow};
        q = new ib.k_2(2, flows, save);
        r = new k9.e_2(dataStore.getData(), 0);
    }

    /**
     * The defStyleRes argument is 0, so only defStyleAttr supplies defaults. The caller must call
     * x() when done so the TypedArray is recycled.
     */
    public static y0_2 v(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new y0_2(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /**
     * Any task still held in r is run inline before it is replaced, so the earlier event is
     * handled before the new one. Posting at the front of the queue puts the new task ahead of
     * other pending messages on that handler.
     */
    public void w(o_2 event) {
        x0_2 previous = (x0_2) r;
        if (previous != null) {
            previous.run();
        }
        r = new x0_2((y_2) p, event);
        ((Handler) q).postAtFrontOfQueue((Runnable) r);
    }

    /**
     * The context is held weakly so the listener does not keep it alive. Device-id callbacks reach
     * the listener through an s1.b0_2 executor wrapping a handler obtained from the player.
     */
    public y0_2(s1.c0_2 player, Context context) {
        o_3 = 19;
        r = player;
        p = new WeakReference<>(context);
        s1.a0_2 listener = new s1.a0_2(this);
        q = listener;
        o1.b0_2 handler = player.v.a(player.t, null);
        context.registerDeviceIdChangeListener(new s1.b0_2(handler, 0), listener);
    }

    /**
     * The controller is touched only when the codec was in the tracked set. Untracked codecs are
     * ignored, and r may still be null if C has not run yet.
     */
    public void z(MediaCodec mediaCodec) {
        if (((HashSet<MediaCodec>) p).remove(mediaCodec)) {
            LoudnessCodecController controller = (LoudnessCodecController) r;
            if (controller != null) {
                controller.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Type 28 sets up loudness tracking for C and z: an empty codec set in p and a config in q.
     * Every other type gets three empty lists, which H keeps parallel.
     */
    public y0_2(int type) {
        o_3 = type;
        switch (type) {
            case 28: {
                x1.i config = x1.i.o;
                p = new HashSet<>();
                q = config;
                return;
            }
            default:
                p = new ArrayList<>();
                q = new ArrayList<>();
                r = new ArrayList<>();
                return;
        }
    }

    @Override
    public Object l() {
        return null;
    }

    @Override
    public void f() {
    }

    /**
     * All three fields start null. This suits the builder role, where D and direct field writes
     * fill them before m() checks them.
     */
    public y0_2(int type, boolean flag) {
        o_3 = type;
    }

    /**
     * A null str binds SQL NULL to parameter 1. q() is reached only if the statement executes
     * without throwing. The finally block always ends the transaction and hands the shared
     * statement back to r, even on failure.
     */
    public void A(String str) {
        a4.c0_2 workDatabase_Impl = (WorkDatabase_Impl) this.p;
        workDatabase_Impl.b();
        a4.m0_2 sharedStatement = (i5.e_2) this.r;
        k4.j_2 statement = sharedStatement.a();
        if (str == null) {
            statement.s(1);
        } else {
            statement.e(1, str);
        }
        workDatabase_Impl.c();
        try {
            statement.a();
            workDatabase_Impl.q();
        } finally {
            workDatabase_Impl.h();
            sharedStatement.c(statement);
        }
    }

    public y0_2(o9.a_2 first, m9.b_2 second, h9.a_2 third) {
        o_3 = 3;
        p = first;
        q = second;
        r = third;
    }

    /**
     * The new context copies the stored context's backend name and extras, but its priority is
     * DEFAULT. The payload pairs the stored encoding with the event's serialized bytes. The
     * callback adapter goes only to the scheduled task, so the caller gets no handle on
     * completion.
     */
    public void B(p5.a_2 event) {
        g2.l_2 callbackToFutureAdapter = new g2.l_2(22);
        s5.o_2 runtime = (s5.o_2) this.r;
        s5.i transportContext = (s5.i) this.p;
        p5.b_2 encoding = (p5.b_2) this.q;
        x5.a_2 scheduler = runtime.c;
        y0_2 builder = s5.i.a();
        builder.D(transportContext.a);
        builder.r = p5.c_2.DEFAULT;
        builder.q = transportContext.b;
        s5.i newContext = builder.m();
        k6.n_2 eventBuilder = new k6.n_2();
        eventBuilder.f = new HashMap<>();
        eventBuilder.d = runtime.a.g();
        eventBuilder.e = runtime.b.g();
        eventBuilder.b = "PLAY_BILLING_LIBRARY";
        eventBuilder.c = new s5.k_2(encoding, ((zzkh) event.a).zzQ());
        eventBuilder.a = null;
        s5.h_2 internalEvent = eventBuilder.d();
        scheduler.b.execute(new e1.e_2(scheduler, newContext, callbackToFutureAdapter, internalEvent));
    }

    /**
     * The old controller is closed and cleared first, so at most one stays open. Codecs the new
     * controller refuses are dropped from the set through the iterator, so z later skips them.
     */
    public void C(int i) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.r;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.r = null;
        }
        LoudnessCodecController create = com.google.android.gms.internal.ads.b_2.b(i, new x1.h_2(this));
        this.r = create;
        Iterator it = ((HashSet) this.p).iterator();
        while (it.hasNext()) {
            if (!create.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }

    /**
     * On null, a2.c_2.v is called and p keeps its previous value. Otherwise the name is stored for
     * m() to check.
     */
    public void D(String str) {
        if (str == null) {
            a2.c_2.v("Null backendName");
        } else {
            this.p = str;
        }
    }

    /**
     * Z and a0 are zeroed while F and C apply the new size, then restored, with negative values
     * clamped to 0. For example, -5 becomes 0 and 12 stays 12. The container in r then gets the
     * mode in r0 before L() runs.
     */
    public void E(x.e_2 widget, int mode, int width, int height) {
        int minWidth = widget.Z;
        int minHeight = widget.a0;
        widget.Z = 0;
        widget.a0 = 0;
        widget.F(width);
        widget.C(height);
        if (minWidth < 0) {
            widget.Z = 0;
        } else {
            widget.Z = minWidth;
        }
        if (minHeight < 0) {
            widget.a0 = 0;
        } else {
            widget.a0 = minHeight;
        }
        x.e_2 container = (x.e_2) this.r;
        container.r0 = mode;

        container.L();
    }

    public synchronized void F() {
        ((s1.g_2) this.r).c.f();
    }

    /**
     * The list is cleared first, so repeated calls don't pile up entries. A child is kept when
     * either of its two n0 entries is 3.
     */
    public void G(x.e_2 container) {
        ArrayList arrayList = (ArrayList) this.p;
        arrayList.clear();
        int size = container.o0.size();
        for (int i = 0; i < size; i++) {
            x.d_2 widget = (x.d_2) container.o0.get(i);
            int[] iArr = widget.n0;
            if (iArr[0] == 3 || iArr[1] == 3) {
                arrayList.add(widget);
            }
        }
        container.q0.a_3 = true;
    }

    // Inserts the name so that the lists stay ordered by the primary, then the secondary value.
    public void H(String str, double primary, double secondary) {
        // The scan is linear and breaks only on a strictly smaller pair, so equal pairs go after
        // existing ones. Example: primaries [1,2,2], secondaries [5,3,7], inserting (2,3): at
        // index 0, 2<1 fails; at index 1, 3<3 fails; at index 2, 3<7 breaks. All three lists
        // insert at index 2, which keeps them the same length.
        ArrayList secondaryValues = (ArrayList) this.q;
        ArrayList primaryValues = (ArrayList) this.r;
        int i = 0;
        ArrayList names;
        while (true) {
            names = (ArrayList) this.p;
            if (i >= names.size()) {
                break;
            }
            double primaryAt = (Double) primaryValues.get(i);
            double secondaryAt = (Double) secondaryValues.get(i);
            if (primary < primaryAt || primaryAt == primary && secondary < secondaryAt) {
                break;
            }
            i++;
        }
        names.add(i, str);
        primaryValues.add(i, Double.valueOf(primary));
        secondaryValues.add(i, Double.valueOf(secondary));
    }

    public y0_2(Context context, LocationManager locationManager) {
        o_3 = 4;
        r = new h.j0();
        p = context;
        q = locationManager;
    }

    /**
     * The adjuster is kept for c(). The track of type 5 is created with the generator's id d, and
     * it receives the format from p before any sample is written.
     */
    @Override
    public void a(o1.c0_2 adjuster, g2.q_2 output, n3.d0_2 idGenerator) {
        q = adjuster;
        idGenerator.a();
        idGenerator.b();
        g2.i0_2 track = output.p(idGenerator.d, 5);
        r = track;
        track.d((l1.p_2) p);
    }

    /**
     * o1.f0_2.a searches the sorted times in r. A result equal to the array length means no entry
     * qualifies, and that maps to -1.
     */
    @Override
    public int b(long j) {
        long[] jArr = (long[]) this.r;
        int index = o1.f0_2.a(jArr, j, false);
        if (index < jArr.length) {
            return index;
        }
        return -1;
    }

    /**
     * The array has two extra slots, so the skipper and the sonic processor sit in the last two
     * positions after the caller's processors. The sonic fields start at a rate of 1.0 with unset
     * formats.
     */
    public y0_2(m1.m_2[] processors) {
        o_3 = 25;
        u1.n0_2 skipper = new u1.n0_2();
        m1.s_2 sonic = new m1.s_2();
        sonic.c = 1.0f;
        sonic.d = 1.0f;
        m1.j_2 unsetFormat = m1.j_2.e;
        sonic.e = unsetFormat;
        sonic.f = unsetFormat;
        sonic.g = unsetFormat;
        sonic.h = unsetFormat;
        sonic.l = sonic.k = m1.m_2.a;
        sonic.b = -1;
        m1.m_2[] allProcessors = new m1.m_2[processors.length + 2];
        p = allProcessors;
        System.arraycopy(processors, 0, allProcessors, 0, processors.length);
        q = skipper;
        r = sonic;

        allProcessors[processors.length] = skipper;
        allProcessors[processors.length + 1] = sonic;
    }

    /**
     * The timestamp is read under the adjuster's lock. If c holds the sentinel, d() is used
     * instead; otherwise the result is c plus b, so c=1000 and b=500 give j=1500. Samples are
     * dropped while either value is the sentinel. When e differs from the format's s, the format
     * is rebuilt and re-declared to the track before the sample is written.
     */
    @Override
    public void c(o1.q_2 data) {
        ((o1.c0_2) q).getClass();
        String ignored = o1.f0_2.a_3;
        long j;
        synchronized (((o1.c0_2) q)) {
            j = ((o1.c0_2) q).c;
            if (j != -9223372036854775807L) {
                j += ((o1.c0_2) q).b;
            } else {
                j = ((o1.c0_2) q).d();
            }
        }

        long e = ((o1.c0_2) q).e();
        if (!(j == -9223372036854775807L || e == -9223372036854775807L)) {
            l1.p_2 format = (l1.p_2) this.p;
            if (e != format.s) {
                l1.o_2 builder = format.a();
                builder.r = e;
                this.p = new l1.p_2(builder);
                ((g2.i0_2) this.r).d((l1.p_2) this.p);
            }
            int size = data.a();
            ((g2.i0_2) this.r).f(size, data);
            ((g2.i0_2) this.r).c(j, 1, size, 0, null);
        }
    }

    /**
     * z is never set back to true. If i is negative, both h calls receive false; otherwise the
     * second call checks i < length.
     */
    @Override
    public long d(int i) {
        long[] jArr = (long[]) this.r;
        boolean z = true;
        if (i < 0) {
            z = false;
        }
        j7.b_2.h(z);
        if (i >= jArr.length) {
            z = false;
        }
        j7.b_2.h(z);
        return jArr[i];
    }

    /**
     * e, g and getDescription serve the role built through the four-argument constructor, with a
     * Uri in p, a ClipDescription in q and a Uri in r.
     */
    @Override
    public Uri e() {
        return (Uri) this.p;
    }

    @Override
    public Uri g() {
        return (Uri) this.r;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.q;
    }

    /**
     * The map in p links ids to keys, and y() removes them and looks up the owner's entries
     * through those keys.
     */
    public y0_2(s1.g_2 owner, t1.k_2 key) {
        o_3 = 18;
        r = owner;
        p = new HashMap<>();
        q = key;
    }

    /**
     * Stream events reach the callback through an executor wrapping the handler kept in q.
     */
    public y0_2(u1.a0_2 track) {
        o_3 = 24;
        r = track;
        Handler handler = (Handler) (q = o1.f0_2.k(null));
        u1.z_2 callback = new u1.z_2(this);
        p = callback;
        track.a.registerStreamEventCallback(new s1.b0_2(handler, 1), callback);
    }

    /**
     * w() posts its tasks on the main-thread handler in q, each wrapping the y_2 in p.
     */
    public y0_2(z_2 provider) {
        o_3 = 0;
        p = new y_2(provider);
        q = new Handler(Looper.getMainLooper());
    }

    /**
     * The format's container MIME type is fixed to MPEG-TS and its sample MIME type comes from
     * str. a() and c() later publish and update it.
     */
    public y0_2(String str) {
        o_3 = 9;
        l1.o_2 builder = new l1.o_2();
        builder.l = l1.e0_2.k("video/mp2t");
        builder.m = l1.e0_2.k(str);
        p = new l1.p_2(builder);
    }

    /**
     * A cue is active when start <= timeUs < end. With times [0,1000, 500,2000] and timeUs=1000,
     * only the second cue matches. Positioned cues come first in the result. Cues whose e equals
     * -Float.MAX_VALUE are sorted with b2.c_2(13) and rebuilt with line values -1, -2 and so on,
     * in sorted order.
     */
    @Override
    public List h(long timeUs) {
        List cues = (List) this.p;
        ArrayList result = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        for (int i = 0; i < cues.size(); i++) {
            long[] times = (long[]) this.q;
            int i2 = i * 2;
            if (times[i2] <= timeUs && timeUs < times[i2 + 1]) {
                m3.c_2 entry = (m3.c_2) cues.get(i);
                n1.b_2 cue = entry.a;
                if (cue.e == -3.4028235E38f) {
                    unpositioned.add(entry);
                } else {
                    result.add(cue);
                }
            }
        }
        Collections.sort(unpositioned, new b2.c_2(13));
        for (int i3 = 0; i3 < unpositioned.size(); i3++) {
            n1.b_2 cue = ((m3.c_2) unpositioned.get(i3)).a;
            CharSequence text = cue.a;
            Bitmap bitmap = cue.d;
            Layout.Alignment textAlignment = cue.b;
            Layout.Alignment multiRowAlignment = cue.c;
            result.add(new n1.b_2(text, textAlignment, multiRowAlignment, bitmap, -1 - i3, 1, cue.g, cue.h, cue.i, cue.n, cue.o, cue.j, cue.k, cue.l, cue.m, cue.p, cue.q, cue.r));
        }
        return result;
    }

    /**
     * The count is twice the number of cues, because every start and end time is included,
     * duplicates too.
     */
    @Override
    public int j() {
        return ((long[]) this.r).length;
    }

    /**
     * In both branches the suspension marker passes through unchanged, and any other result
     * becomes the unit value. The default branch runs jb.j_2 over flows p and q with the transform
     * in r inside a scope built from the continuation.
     */
    @Override
    public Object k(ib.c_2 collector, la.c_2 continuation) {
        int type = this.o_3;
        ma.a_2 suspended = ma.a_2.COROUTINE_SUSPENDED;
        Object unit = ha.k_2.a;
        switch (type) {
            case 1: {
                Object result = ((ib.b_2) this.p).k(new c4.k_2(collector, (a4.c0_2) this.q, (a4.t0_2) this.r), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                ib.b_2[] flows = {(a2.e_2) this.p, (y4.h_2) this.q};
                ib.r_2 transform = new ib.r_2((g9.j_2) this.r, (la.c_2) null);
                jb.j_2 block = new jb.j_2(flows, transform, collector, null);
                jb.l_2 scope = new jb.l_2(continuation, continuation.getContext());

                Object result = a.a_2.D(scope, true, scope, block);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }

    /**
     * n() runs work through the j5.i wrapper around the executor, and q is a main-thread handler.
     */
    public y0_2(ExecutorService executorService) {
        o_3 = 7;
        q = new Handler(Looper.getMainLooper());
        r = new i7.a_2(this, 1);
        p = new j5.i(executorService);
    }

    /**
     * The TypedArray belongs to this reader until x() recycles it.
     */
    public y0_2(Context context, TypedArray typedArray) {
        o_3 = 11;
        p = context;
        q = typedArray;
    }

    public y0_2(Runnable runnable) {
        o_3 = 12;
        q = new CopyOnWriteArrayList<>();
        r = new HashMap<>();
        p = runnable;
    }

    public void n(Runnable runnable) {
        ((j5.i) this.p).execute(runnable);
    }

    /**
     * The single y.b_2 in q is reused on every u() call, so calls must not overlap.
     */
    public y0_2(x.e_2 container) {
        o_3 = 29;
        p = new ArrayList<>();
        q = new y.b_2();
        r = container;
    }

    /**
     * For a dimension with value 3 when U > 0, a matching s entry of 4 is changed to 1 before
     * measuring. The result flag i is cleared beforehand, j is reset to 0 after the measurer runs,
     * and the measured sizes are written back to the widget.
     */
    public boolean u(int i, a0.f measurer, x.d_2 widget) {
        int[] iArr = widget.n0;
        int[] iArr2 = widget.s;
        y.b_2 measure = (y.b_2) this.q;
        boolean z = false;
        measure.a = iArr[0];
        measure.b = iArr[1];
        measure.c = widget.l();
        measure.d = widget.i();
        measure.i = false;
        measure.j = i;
        boolean z2 = measure.a == 3;
        boolean z3 = measure.b == 3;
        boolean z4 = z2 && ((double) widget.U) > 0.0d;
        boolean z5 = z3 && ((double) widget.U) > 0.0d;
        if (z4 && iArr2[0] == 4) {
            measure.a = 1;
        }
        if (z5 && iArr2[1] == 4) {
            measure.b = 1;
        }

        measurer.b(widget, measure);
        widget.F(measure.e);
        widget.C(measure.f);
        widget.D = measure.h;
        widget.Y = measure.g;
        if (measure.g > 0) {
            z = true;
        }
        widget.D = z;
        measure.j = 0;
        return measure.i;
    }

    /**
     * After this no other reader method may touch the array.
     */
    public void x() {
        ((TypedArray) this.q).recycle();
    }

    /**
     * The insert through q runs inside a transaction, and h() runs in finally even when the insert
     * throws.
     */
    public void t(i5.d_2 info) {
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.p;
        workDatabase_Impl.b();
        workDatabase_Impl.c();
        try {
            ((i5.b_2) this.q).e(info);
            workDatabase_Impl.q();
        } finally {
            workDatabase_Impl.h();
        }
    }

    /**
     * q provides the insert that t() uses, and r provides the shared statement that A() uses.
     */
    public y0_2(WorkDatabase_Impl workDatabase) {
        o_3 = 5;
        p = workDatabase;
        q = new i5.b_2(workDatabase, 2);
        r = new i5.e_2(workDatabase, 0);
    }

    /**
     * q interleaves each cue's start and end, and r is a sorted copy. Example: cues (0,1000) and
     * (500,2000) give q [0,1000,500,2000] and r [0,500,1000,2000], so d(2) returns 1000.
     */
    public y0_2(ArrayList arrayList) {
        o_3 = 8;
        p = Collections.unmodifiableList(new ArrayList(arrayList));
        q = new long[(arrayList.size() * 2)];
        for (int i = 0; i < arrayList.size(); i++) {
            m3.c_2 cue = (m3.c_2) arrayList.get(i);
            int i2 = i * 2;
            ((long[]) this.q)[i2] = cue.b;
            ((long[]) this.q)[i2 + 1] = cue.c;
        }
        long[] q = (long[]) this.q;
        long[] copyOf = Arrays.copyOf(q, q.length);
        r = copyOf;
        Arrays.sort(copyOf);
    }

    /**
     * An id that was never registered makes requireNonNull throw. The counter is decremented under
     * the entry's own lock, and nothing happens when the owner has no entry for the key.
     */
    public void y(c2.a_2 id) {
        t1.k_2 key = (t1.k_2) ((HashMap) this.p).remove(id);
        java.util.Objects.requireNonNull(key);
        s1.f fVar = (s1.f) ((s1.g_2) this.r).p.get(key);
        if (fVar != null) {
            synchronized (fVar) {
                fVar.d--;
            }
        }
    }

    /**
     * This constructor stores the three objects as given, under the caller-chosen type.
     */
    public y0_2(Object obj, Object obj2, Object obj3, int i) {
        o_3 = i;
        p = obj;
        q = obj2;
        r = obj3;
    }

    /**
     * The transform argument is not stored, and B() reads only p, q and r.
     */
    public y0_2(s5.i transportContext, p5.b_2 encoding, d7.i transform, s5.o_2 runtime) {
        o_3 = 22;
        p = transportContext;
        q = encoding;
        r = runtime;
    }

    /**
     * Missing names build up with leading spaces; if both are null, the message ends "backendName
     * priority". q is not checked and may be null. On a missing property, t1.d_2.g is called and
     * null is returned if that call returns.
     */
    public s5.i m() {
        String str = (String) this.p == null ? " backendName" : "";
        if (((p5.c_2) this.r) == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new s5.i((String) this.p, (byte[]) this.q, (p5.c_2) this.r);
        }
        t1.d_2.g("Missing required properties:".concat(str));
        return null;
    }

    /**
     * When the value is a resource reference, e0.e_2 resolves it. The TypedArray's own
     * getColorStateList is the fallback when there is no value, when the id is 0 or when the
     * lookup returns null.
     */
    public ColorStateList o(int i) {
        TypedArray typedArray = (TypedArray) this.q;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = e0.e_2.getColorStateList((Context) this.p, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Unlike q(), this falls back to the array's own drawable when there is no resource reference.
     */
    public Drawable p(int i) {
        TypedArray typedArray = (TypedArray) this.q;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return ob.b_2.x((Context) this.p, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * The lookup runs while holding the shared manager's lock. The result is null when the
     * attribute has no value or no resource id.
     */
    public Drawable q(int i) {
        if (((TypedArray) this.q).hasValue(i)) {
            int resourceId = ((TypedArray) this.q).getResourceId(i, 0);
            if (resourceId != 0) {
                o.u_2 manager = o.u_2.a();
                Context context = (Context) this.p;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.a.g(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * The TypedValue in r is created on first use and reused afterwards. The result is null for an
     * id of 0 or a restricted context.
     */
    public Typeface r(int i, int i2, o.q0_2 callback) {
        int resourceId = ((TypedArray) this.q).getResourceId(i, 0);
        if (resourceId != 0) {
            if (((TypedValue) this.r) == null) {
                this.r = new TypedValue();
            }
            Context context = (Context) this.p;
            ThreadLocal ignored = f0.m_2.a;
            if (!context.isRestricted()) {
                return f0.m_2.b(context, resourceId, (TypedValue) this.r, i2, callback, true, false);
            }
        }
        return null;
    }

    /**
     * A null str binds SQL NULL. Only the first row is read, and the result is null when no row
     * matches. The cursor is closed and the query released in finally.
     */
    public i5.d_2 s(String str) {
        a4.c0_2 db = (WorkDatabase_Impl) this.p;
        a4.l0_2 query = a4.l0_2.c(1,
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (str == null) {
            query.s(1);
        } else {
            query.e(1, str);
        }
        db.b();
        Cursor cursor = a.a_2.A(db, query);
        try {
            int workSpecIdColumn = ob.b_2.w(cursor, "work_spec_id");
            int systemIdColumn = ob.b_2.w(cursor, "system_id");
            i5.d_2 info = null;
            if (cursor.moveToFirst()) {
                info = new i5.d_2(cursor.getString(workSpecIdColumn), cursor.getInt(systemIdColumn));
            }
            return info;
        } finally {
            cursor.close();
            query.d();
        }
    }
}

/*
 * Holds eight untyped slots whose meaning depends on which constructor or factory filled them. The
 * static g fills them with a context, an executor, a handler, info and two providers, then starts
 * background Tasks for slots g and h. Another instance whose slot b points at such a holder reads
 * those Tasks in f and h to build a map of signal values, using the providers' values until a Task
 * succeeds. Instances used with a ConcatAdapter keep the adapter in a, a list of f0_2 wrappers in
 * e, a holder-to-wrapper map in d, a reusable lookup in f and the stable id mode in g. The Context
 * constructor loads calendar styles instead.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selronix.baptismcards.R;
import com.google.android.gms.internal.ads.aw0;
import com.google.android.gms.internal.ads.bw0;
import com.google.android.gms.internal.ads.cw0;
import com.google.android.gms.internal.ads.fb_2;
import com.google.android.gms.internal.ads.j9_2;
import com.google.android.gms.internal.ads.qa_2;
import com.google.android.gms.internal.ads.uv0;
import com.google.android.gms.internal.ads.va_2;
import com.google.android.gms.internal.ads.wv0;
import com.google.android.gms.internal.ads.x_2;
import com.google.android.gms.internal.ads.zq0;
import com.google.android.gms.internal.ads.zv0;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.tasks.Task;
import com.google.android.material.datepicker.MaterialCalendar;

import e2.f0_2;

import app.fetch.j_2;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import m5.p_2;

import n.s_2;

/** Field holder whose eight fields are used differently by each of its roles. */
public final class c_2 {
    public Object a;
    public Object g;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object h;

    public c_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public static c_2 g(Context context, ExecutorService executor, uv0 handler, wv0 info) {
        cw0 provider = new aw0();
        bw0 otherProvider = new bw0();
        // All slots are set before any Task starts because each zv0 receives this same holder.
        c_2 result = new c_2();
        result.a = context;
        result.b = executor;
        result.c = handler;
        result.d = info;
        result.e = provider;
        result.f = otherProvider;
        // When info.b is set, slot g gets a Task running zv0 mode 0 on the executor; otherwise it
        // gets u_2.i applied to the first provider's immediate value.
        if (info.b) {
            Task task = u_2.d(new zv0(result, 0), executor);
            zq0 listener = new zq0(8, result);
            task.addOnCompleteListener((Executor) result.b, listener);
            result.g = task;
        } else {
            result.g = u_2.i(provider.a());
        }
        // Slot h always gets a Task for zv0 mode 1, with the same kind of completion listener,
        // both run on the given executor.
        Task task = u_2.d(new zv0(result, 1), (Executor) result.b);
        zq0 listener = new zq0(8, result);
        task.addOnCompleteListener((Executor) result.b, listener);
        result.h = task;
        return result;
    }

    public static void i(Context context, String flow) {
        // Builds an event bundle with a fixed action and the caller's flow label, then hands it to
        // p5.c_2.k with the id and client held by the shared p_2.f instance.
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        p_2 holder = p_2.f;
        p5.c_2 client = holder.a;
        String id = holder.d.e;
        p5.c_2.k(context, id, bundle, new j_2(11, client));
    }

    public final void a() {
        Iterator iterator = ((List) this.e).iterator();
        f0_2 wrapper;
        RecyclerView.Adapter.StateRestorationPolicy wrapperPolicy;
        RecyclerView.Adapter.StateRestorationPolicy policy;
        // PREVENT as soon as one wrapper prevents, or prevents when empty and has no items
        do {
            if (!iterator.hasNext()) {
                policy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW;
                break;
            }
            wrapper = (f0_2) iterator.next();
            wrapperPolicy = wrapper.c.getStateRestorationPolicy();
            policy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT;
        } while (wrapperPolicy != policy
                && (wrapperPolicy != RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY || wrapper.e != 0));
        // The adapter's policy is only set when it differs from the computed one, so repeated
        // calls with no change do nothing.
        ConcatAdapter adapter = (ConcatAdapter) this.a;
        if (policy != adapter.getStateRestorationPolicy()) {
            adapter.setStateRestorationPolicy(policy);
        }
    }

    public final int b(f0_2 target) {
        // Returns the sum of item counts of all wrappers before target: with counts 3, 5, 2 and
        // target the third, the offset is 8; if target is not in the list, the total of all counts
        // is returned.
        int offset = 0;
        for (f0_2 wrapper : (List<f0_2>) this.e) {
            if (wrapper == target) {
                break;
            }
            offset += wrapper.e;
        }
        return offset;
    }

    public final n.a_2 c(int position) {
        // Reuses the shared lookup in slot f when its e flag shows it is free and marks it in use;
        // if it is already in use, a fresh one is made so two lookups never share state.
        n.a_2 lookup = (n.a_2) this.f;
        if (lookup.e) {
            lookup = new n.a_2();
        } else {
            lookup.e = true;
        }
        Iterator iterator = ((List) this.e).iterator();
        int localPosition = position;
        // Subtracts each wrapper's count until the position falls inside one: with counts 3 and 5,
        // position 4 becomes 1 after the first wrapper and resolves to the second wrapper at local
        // position 1.
        while (iterator.hasNext()) {
            f0_2 wrapper = (f0_2) iterator.next();
            int count = wrapper.e;
            if (count > localPosition) {
                lookup.y = wrapper;
                lookup.x = localPosition;
                break;
            }
            localPosition -= count;
        }
        // Fails when y is still null after the search, as for a fresh lookup and a position at or
        // beyond the total of all counts.
        if (lookup.y == null) {
            throw new IllegalArgumentException(b_2.j("Cannot find wrapper for ", position));
        }
        return lookup;
    }

    public final f0_2 d(RecyclerView.ViewHolder holder) {
        // Looks up by object identity, so only the exact holder instance registered in slot d is
        // found; an unknown holder is an error rather than a null result.
        f0_2 wrapper = (f0_2) ((IdentityHashMap) this.d).get(holder);
        if (wrapper == null) {
            throw new IllegalStateException("Cannot find wrapper for " + holder
                    + ", seems like it is not bound by this adapter: " + this);
        }
        return wrapper;
    }

    public final boolean e() {
        // Stable ids are reported whenever slot g holds any mode other than NO_STABLE_IDS.
        return this.g != ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS;
    }

    public final HashMap f() {
        // Starts from the map that h builds, then adds keys taken from the holder's first provider
        // and its Task in slot g.
        HashMap map = h();
        c_2 source = (c_2) this.b;
        cw0 provider = (cw0) source.e;
        Task task = (Task) source.g;
        j9_2 signals = provider.a();
        // The provider's value is the fallback and a successful Task result replaces it, so an
        // unfinished or failed Task still yields values.
        if (task.isSuccessful()) {
            signals = (j9_2) task.getResult();
        }
        map.put("gai", ((wv0) this.a).b);
        map.put("did", signals.w0());
        // dst is stored as l0() minus one.
        map.put("dst", signals.l0() - 1);
        map.put("doo", signals.i0());
        return map;
    }

    public final HashMap h() {
        HashMap map = new HashMap<>();
        wv0 info = (wv0) this.a;
        // Uses the holder's second provider and its Task in slot h, with the same fallback as f.
        c_2 source = (c_2) this.b;
        cw0 provider = (cw0) source.f;
        Task task = (Task) source.h;
        j9_2 signals = provider.a();
        if (task.isSuccessful()) {
            signals = (j9_2) task.getResult();
        }
        map.put("v", info.a);
        map.put("gms", ((wv0) this.a).c);
        map.put("int", signals.x0());
        map.put("attts", signals.v0().z());
        map.put("att", signals.v0().C());
        map.put("attkid", signals.v0().D());
        map.put("up", ((va_2) this.d).a);
        // A new Throwable is stored, capturing the call stack at the time the map is built.
        map.put("t", new Throwable());
        x_2 counters = (x_2) this.g;
        // All counter keys, nt, vs and vf are added only when slot g holds counters; nt and the
        // view keys are further skipped when their own slots are null.
        if (counters != null) {
            map.put("tcq", counters.a);
            map.put("tpq", ((x_2) this.g).b);
            map.put("tcv", ((x_2) this.g).c);
            map.put("tpv", ((x_2) this.g).d);
            map.put("tchv", ((x_2) this.g).e);
            map.put("tphv", ((x_2) this.g).f);
            map.put("tcc", ((x_2) this.g).g);
            map.put("tpc", ((x_2) this.g).h);
            qa_2 networkInfo = (qa_2) this.e;
            if (networkInfo != null) {
                map.put("nt", networkInfo.a_5());
            }
            fb_2 viewState = (fb_2) this.f;
            if (viewState != null) {
                // vs is b minus a when d is set, otherwise -1.
                map.put("vs", viewState.d ? viewState.b - viewState.a : -1L);
                fb_2 current = (fb_2) this.f;
                long value = current.c;
                // read once, then reset
                current.c = -1L;
                // Because c is reset after reading, a second call reports -1 for vf until c is set
                // again.
                map.put("vf", value);
            }
        }
        return map;
    }

    public c_2(Context context) {
        // Resolves the calendar style attribute, failing if the theme lacks it, and reads the
        // MaterialCalendar styleable from it; each index below is a resource id turned into an
        // object by s_2.b, with 0 when the id is absent.
        TypedArray array = context.obtainStyledAttributes(
                com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(context,
                        R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data,
                com.google.android.material.R.styleable.MaterialCalendar);
        this.a = s_2.b(context, array.getResourceId(4, 0));
        this.g = s_2.b(context, array.getResourceId(2, 0));
        this.b = s_2.b(context, array.getResourceId(3, 0));
        this.c = s_2.b(context, array.getResourceId(5, 0));
        // Index 7 is read as a color list whose default color becomes the Paint's color in slot h.
        ColorStateList color = com.google.android.material.resources.MaterialResources.getColorStateList(
                context, array, 7);
        this.d = s_2.b(context, array.getResourceId(9, 0));
        this.e = s_2.b(context, array.getResourceId(8, 0));
        this.f = s_2.b(context, array.getResourceId(10, 0));
        Paint paint = new Paint();
        this.h = paint;
        paint.setColor(color.getDefaultColor());
        // The TypedArray is recycled only after every value has been read from it.
        array.recycle();
    }

    /**
     * Leaves every slot null for g or other callers to fill.
     */
    public c_2() {}
}

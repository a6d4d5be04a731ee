/*
 * Exposes a measurement service through the overrides of r6.a_2. Each override forwards to the
 * e1_2 given to the constructor or to its W value, which is captured once as eventManager. C and x
 * stamp their calls with SystemClock.elapsedRealtime(), while Y and e use
 * System.currentTimeMillis(). The lookups c and d refuse to run when n().A() or i_2.b() is true.
 * Otherwise they hand a task to the Q runner with 5000L and read the answer from an
 * AtomicReference, treating null as a timeout.
 */
package app.analytics;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.fj1;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import l6.i_2;
import com.google.android.gms.common.internal.Preconditions;
import app.dispatch2.b1_2;
import app.dispatch2.e1_2;
import app.dispatch2.j2_2;
import app.dispatch2.l2_2;
import app.dispatch2.m2_2;
import app.dispatch2.o_2;
import app.dispatch2.v1_2;
import app.dispatch2.w3_2;

public final class AnalyticsBridge extends r6.a_2 {
    /**
     * The service given to the constructor; C, a, b and x read it directly.
     */
    public final e1_2 appMeasurement;
    /**
     * The service's W value as read at construction; a re-reads W from appMeasurement instead of
     * using this field.
     */
    public final v1_2 eventManager;

    public AnalyticsBridge(e1_2 measurementService) {
        // A null service fails here with NullPointerException before any field is assigned.
        Preconditions.checkNotNull(measurementService);
        this.appMeasurement = measurementService;
        v1_2 eventService = measurementService.W;
        e1_2.c(eventService);
        this.eventManager = eventService;
    }

    @Override
    public final void C(String str) {
        e1_2 measurementService = this.appMeasurement;
        o_2 exposureTracker = measurementService.l();
        // The getClass() result is discarded, so this line only throws NullPointerException if U
        // is null, before any time is read.
        measurementService.U.getClass();
        exposureTracker.y(str, SystemClock.elapsedRealtime());
    }

    @Override
    public final void Y(Bundle bundle) {
        v1_2 eventService = this.eventManager;
        ((com.google.android.gms.common.util.DefaultClock) eventService.d()).getClass();
        eventService.U(bundle, System.currentTimeMillis());
    }

    @Override
    public final void a(String str, String str2, Bundle bundle) {
        v1_2 eventService = this.appMeasurement.W;
        e1_2.c(eventService);
        eventService.E(str, str2, bundle);
    }

    @Override
    public final long b() {
        w3_2 measurementUtils = this.appMeasurement.S;
        e1_2.e(measurementUtils);
        return measurementUtils.A0();
    }

    @Override
    public final List c(String str, String str2) {
        ArrayList arrayList;
        v1_2 eventService = this.eventManager;
        // Both thread checks return an empty list without scheduling any work, the worker-thread
        // check first.
        if (eventService.n().A()) {
            eventService.g().M.c("Cannot get conditional user properties from analytics worker thread");
            arrayList = new ArrayList(0);
        } else if (i_2.b()) {
            eventService.g().M.c("Cannot get conditional user properties from main thread");
            arrayList = new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            b1_2 taskRunner = ((e1_2) eventService.e).Q;
            e1_2.f(taskRunner);
            taskRunner.t(atomicReference, 5000L, "get conditional user properties", new j2_2(eventService, atomicReference, str, str2));
            List list = (List) atomicReference.get();
            // A reference still null after t returns is logged as a timeout and answered with an
            // empty list; a filled one goes through w3_2.k0.
            if (list == null) {
                eventService.g().M.d("Timed out waiting for get conditional user properties", null);
                arrayList = new ArrayList();
            } else {
                arrayList = w3_2.k0(list);
            }
        }
        return arrayList;
    }

    @Override
    public final Map d(String str, String str2, boolean z) {
        v1_2 eventService = this.eventManager;
        if (eventService.n().A()) {
            eventService.g().M.c("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        }
        if (i_2.b()) {
            eventService.g().M.c("Cannot get user properties from main thread");
            return Collections.emptyMap();
        }
        AtomicReference atomicReference = new AtomicReference();
        b1_2 taskRunner = ((e1_2) eventService.e).Q;
        e1_2.f(taskRunner);
        taskRunner.t(atomicReference, 5000L, "get user properties", new fj1(eventService, atomicReference, str, str2, z));
        List<zzon> list = (List) atomicReference.get();
        if (list == null) {
            eventService.g().M.d("Timed out waiting for handle get user properties, includeInternal", Boolean.valueOf(z));
            return Collections.emptyMap();
        }
        // Entries whose a() is null are skipped, so the map can be smaller than the list; when two
        // entries share an x, the later non-null value wins.
        androidx.collection.ArrayMap properties = new androidx.collection.ArrayMap(list.size());
        for (zzon property : list) {
            Object value = property.a();
            if (value != null) {
                properties.put(property.x, value);
            }
        }
        return properties;
    }

    @Override
    public final void e(String str, String str2, Bundle bundle) {
        v1_2 eventService = this.eventManager;
        ((com.google.android.gms.common.util.DefaultClock) eventService.d()).getClass();
        // Unlike a, which passes three arguments to E, this goes to F with two true flags and the
        // current wall-clock time.
        eventService.F(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final String f() {
        // f and g return the same thing, whatever N currently holds, including null.
        return (String) this.eventManager.N.get();
    }

    @Override
    public final String g() {
        return (String) this.eventManager.N.get();
    }

    @Override
    public final String h() {
        l2_2 screenTracker = ((e1_2) this.eventManager.e).V;
        e1_2.c(screenTracker);
        m2_2 screenInfo = screenTracker.y;
        // With no y value both h and i return null; h returns its b field and i its a field.
        if (screenInfo != null) {
            return screenInfo.b;
        }
        return null;
    }

    @Override
    public final String i() {
        l2_2 screenTracker = ((e1_2) this.eventManager.e).V;
        e1_2.c(screenTracker);
        m2_2 screenInfo = screenTracker.y;
        if (screenInfo != null) {
            return screenInfo.a;
        }
        return null;
    }

    @Override
    public final int n(String str) {
        // Any non-empty string gives 25; a null or empty one is rejected with an exception.
        Preconditions.checkNotEmpty(str);
        return 25;
    }

    @Override
    public final void x(String str) {
        e1_2 measurementService = this.appMeasurement;
        o_2 exposureTracker = measurementService.l();
        measurementService.U.getClass();
        // Mirrors C with the same elapsed-realtime stamp, but calls B instead of y.
        exposureTracker.B(str, SystemClock.elapsedRealtime());
    }
}

// Stand-ins for the measurement service's internals (obfuscated internals of
// play-services-measurement, under the names the code gives them; no served package holds them),
// with only the members app.analytics.AnalyticsBridge (a library part no screen reaches) uses.
// Nothing is measured: lookups answer empty and events are dropped.
package app.dispatch2

import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.util.DefaultClock
import java.util.concurrent.atomic.AtomicReference

/** The measurement service: its components. */
class e1_2 {
    @JvmField val U: Any = DefaultClock.getInstance()
    @JvmField val W = v1_2(this)
    @JvmField val S = w3_2()
    @JvmField val Q = b1_2()
    @JvmField val V = l2_2()

    /** The ad exposure tracker. */
    fun l(): o_2 = o_2()

    companion object {
        /** Checks that a component was made. */
        @JvmStatic fun c(component: Any?) = checkNotNull(component) { "Component not created" }

        @JvmStatic fun e(component: Any?) = c(component)

        @JvmStatic fun f(component: Any?) = c(component)
    }
}

/** The event service. */
class v1_2(@JvmField val e: Any) {
    @JvmField val N = AtomicReference<String?>()

    fun d(): Any = DefaultClock.getInstance()

    fun n(): b1_2 = (e as e1_2).Q

    fun g(): Logger = Logger()

    fun U(conditionalUserProperty: Bundle, timestamp: Long) {}

    fun E(name: String, origin: String, params: Bundle?) {}

    fun F(origin: String, name: String, params: Bundle?, adsEnabled: Boolean, checkInterceptor: Boolean, timestamp: Long) {}

    class Logger {
        @JvmField val M = Level()
    }

    class Level {
        fun c(message: String) = Log.w("FA", message)

        fun d(message: String, value: Any?) = Log.w("FA", "$message: $value")
    }
}

/** The worker-thread scheduler. */
class b1_2 {
    /** Whether the caller is on the analytics worker thread. */
    fun A(): Boolean = false

    /** Runs the task and waits up to timeout ms for it to fill the reference. */
    fun t(reference: AtomicReference<*>, timeout: Long, name: String, task: Runnable) {
        // Runs the task at once on the calling thread and ignores the timeout and the name, so the
        // reference is filled before this returns; the measurement service instead posts the task
        // to its worker thread and waits on the reference for at most the timeout.
        task.run()
    }
}

/** The ad exposure tracker. */
class o_2 {
    fun y(adUnitId: String, elapsedRealtime: Long) {}

    fun B(adUnitId: String, elapsedRealtime: Long) {}
}

/** The measurement utilities. */
class w3_2 {
    private var eventId = 0L

    /** A new event id. */
    fun A0(): Long = ++eventId

    companion object {
        /** Conditional user properties as bundles (none are kept here). */
        @JvmStatic fun k0(properties: List<*>): ArrayList<Bundle> = ArrayList()
    }
}

/** The screen tracker: y is the current screen, if any. */
class l2_2 {
    @JvmField var y: m2_2? = null
}

/** A screen entry: a is its name, b its class. */
class m2_2(@JvmField val a: String?, @JvmField val b: String?)

/** The conditional user properties lookup. */
class j2_2(
    @JvmField val service: v1_2,
    @JvmField val result: AtomicReference<Any?>,
    @JvmField val origin: String?,
    @JvmField val prefix: String?,
) : Runnable {
    override fun run() {
        result.set(emptyList<Any>())
    }
}

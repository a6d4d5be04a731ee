// Stand-ins for Firebase Performance's TraceMetric and its builder (Performance is not served here),
// as app.dispatch.DispatchRunnable (reached by no screen) names them.
package metrics

class TraceMetric

class TraceMetricBuilder {
    /** build */
    fun h(): Any = TraceMetric()
}

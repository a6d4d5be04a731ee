// Stand-in for the value a cancelled future holds (AbstractFuture.Cancellation, internal to
// WorkManager's futures), as app.dispatch.DispatchRunnable (reached by no screen) names it.
package futuresupport

class Cancellation

// Stand-ins for androidx.fragment's special-effects transition and operation (internal to the
// fragment library) as app.dispatch.DispatchRunnable kind 2 (reached by no screen) names them.
package specialeffects

interface FragmentTransition {
    fun complete()
}

interface FragmentOperation

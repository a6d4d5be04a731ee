// Stand-in for an R8-merged library interface app.bridge.ViewBridge (reached by no screen)
// implements under the name LayoutHook; nothing calls it.
package layout

interface LayoutHook

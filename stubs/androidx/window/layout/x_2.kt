// Stand-in for WindowManager's layout-change callback wrapper (an internal of androidx.window under
// the name the code gives it), reached by no screen: it holds the consumer that gets each layout.
package androidx.window.layout

import androidx.core.util.Consumer

class x_2(@JvmField val c: Consumer<WindowLayoutInfo>)

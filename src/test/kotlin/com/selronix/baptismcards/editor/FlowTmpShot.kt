package com.selronix.baptismcards.editor

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FlowTmpShot {
    private val e = FlowEditor()
    @Test
    fun shot() {
        e.open()
        fun save(n: String) = File("/tmp/$n.png").outputStream().use { e.activity.window.decorView.rootView.drawToBitmap(Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        save("flow_editor")
        e.binding.motionView.selectedEntity = e.layers.last(); e.settle(); Thread.sleep(300); e.settle()
        save("flow_editor_selected")
    }
}

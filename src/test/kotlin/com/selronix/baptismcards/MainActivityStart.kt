/*
 * Launches MainActivity through Robolectric's full lifecycle and runs the main looper for a while.
 * It then renders the window's root view to a PNG under target/screenshots and prints the file's
 * path and size.
 */
package com.selronix.baptismcards

import android.graphics.Bitmap
import android.os.Looper
import androidx.core.view.drawToBitmap
import com.selronix.baptismcards.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command: `mvn -q test -Dtest=MainActivityStart` launches the app and saves its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty idle-and-sleep rounds, about one second in all, give work posted from other
        // threads time to reach the main looper.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val out = File("target/screenshots/main_activity.png")
        out.parentFile!!.mkdirs()
        // Native graphics make this draw real pixels; the qualifiers set a 360x640dp screen at
        // xhdpi, which is 720x1280 pixels.
        val bitmap = activity.window.decorView.rootView.drawToBitmap(Bitmap.Config.ARGB_8888)
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} ${bitmap.width}x${bitmap.height}")
    }
}

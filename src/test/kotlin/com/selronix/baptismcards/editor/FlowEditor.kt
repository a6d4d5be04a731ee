/*
 * Test driver shared by FlowEditorTest and FlowSaveTest. It holds the activity controller and
 * looks up the nav host, the editor and its binding afresh on each read. It offers click, popup,
 * menu and activity-result helpers that each settle the main looper afterwards. open() must run
 * first: it sets controller and walks from Home through the design list into the editor.
 */
package com.selronix.baptismcards.editor

import androidx.core.content.FileProvider
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.selronix.baptismcards.R
import com.selronix.baptismcards.fragment.EditorFragment
import com.selronix.baptismcards.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app as the user opens the editor: Home, "New design", the first (free) design. */
class FlowEditor {
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    lateinit var controller: ActivityController<MainActivity>
    val activity get() = controller.get()
    val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav get() = navHost.navController
    /**
     * Picks the first EditorFragment among the host's children, so dialog fragments added after it
     * do not break the cast.
     */
    val editor get() = navHost.childFragmentManager.fragments.first { it is EditorFragment } as EditorFragment
    /**
     * The !! throws once the editor's view has been destroyed.
     */
    val binding get() = editor.binding!!
    val layers get() = binding.motionView.entities

    fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Booleans are stored as booleans and any other value is cast to String, so other types throw.
     * commit() writes synchronously, so the value is in place before an activity started
     * afterwards reads it.
     */
    fun pref(id: Int, value: Any) = prefs.edit().apply {
        if (value is Boolean) putBoolean(app.getString(id), value) else putString(app.getString(id), value as String)
    }.commit()

    fun open(): FlowEditor {
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Sets the watched-gestures flag before the activity starts.
        pref(R.string.preference_watchedGesturesDialog, true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        click(activity.findViewById(R.id.button_new_design_home))
        // Clicks the design at adapter position 0, which must already be laid out.
        activity.findViewById<RecyclerView>(R.id.recycler_view_designs).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // One pause/resume cycle of the activity after the editor has opened.
        controller.pause().resume()
        settle()
        return this
    }

    fun click(view: View) {
        view.performClick()
        settle()
    }

    /** The view of the popup window last shown (the editor's popups and menus are popup windows). */
    fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    fun clickInPopup(id: Int) = click(popup().findViewById<Button>(id))

    /** Picks the item at position of the popup menu last shown. */
    fun chooseMenuItem(position: Int) {
        // Depth-first search of the popup's view tree for the first ListView; null if there is
        // none, and the !! then throws.
        fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val list = list(popup())!!
        // The click is sent with a null view, using the position and the adapter's id for it.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        settle()
    }

    /** Answers the activity the app started last with result and data. */
    fun answerLastIntent(result: Int = Activity.RESULT_OK, data: Intent? = null): Intent {
        val shadow = shadowOf(activity)
        // nextStartedActivityForResult takes the intent off the queue. Its intent is passed back
        // with the result so the request it belongs to matches.
        val intent = shadow.nextStartedActivityForResult
        shadow.receiveResult(intent.intent, result, data)
        settle()
        // Ten further rounds of a 50 ms sleep plus settle give work started by the result, such as
        // decoding or copying, time to finish.
        repeat(10) { Thread.sleep(50); settle() }
        return intent.intent
    }
}

/*
 * Prepares the editor's motion view according to navArgs.comingFrom. Value 1 builds a project from
 * a template and shows a one-time gestures dialog first. Value 2 reopens a saved project by name.
 * Value 5 restores a project after a crash and then adds any photo held in previewBitmap. Each
 * successful load ends in the same callback steps: a white background, a visible editor and an
 * interstitial ad load. A failed crash restore returns to the home screen instead.
 */
package com.selronix.baptismcards.fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selronix.baptismcards.databinding.DialogGesturesBinding
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.putPreference
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.ImageType
import com.selronix.baptismcards.viewmodel.PhotoViewModel
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.perf.metrics.Trace
import androidx.appcompat.app.AlertDialog
import app.handlers.EditorToastRunnable
import androidx.viewbinding.ViewBindings

internal fun EditorFragment.loadImageToEdit() {
    // The Firebase Performance trace covers only the code between start and stop, so work inside
    // the load callbacks is counted only if it runs before the when block returns.
    val trace = Trace.create("loadImageToEdit")
    trace.start()
    // Any comingFrom value other than 1, 2 or 5 loads nothing, and only the trace runs.
    when (this.navArgs.comingFrom) {

        1 -> {
            //Initialize a project with the template
            if (!this.preferences.getBoolean(
                    this.getString(R.string.preference_watchedGesturesDialog),
                    false
                )) {
                // The flag is stored before the dialog is shown, so the dialog appears at most
                // once even if it is never closed with OK.
                this.preferences.putPreference(this.getString(R.string.preference_watchedGesturesDialog), true)
                val view = this.layoutInflater.inflate(R.layout.dialog_gestures, null, false)
                // Bind the dialog views, failing on any missing one
                val okButton = ViewBindings.findChildViewById(view, R.id.button_ok_gestures) as Button?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_ok_gestures))
                val gesturesImage = ViewBindings.findChildViewById(view, R.id.image_view_gestures) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_view_gestures))
                val descriptionText = ViewBindings.findChildViewById(view, R.id.text_view_description_gestures) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_description_gestures))
                // The cast throws ClassCastException if the dialog_gestures layout root is not a
                // ConstraintLayout.
                val gesturesBinding = DialogGesturesBinding(view as ConstraintLayout, okButton, gesturesImage, descriptionText)
                val dialogBuilder = AlertDialog.Builder(requireContext())
                val dialogRoot = gesturesBinding.root
                dialogBuilder.setView(dialogRoot)
                dialogBuilder.create()
                val dialog = dialogBuilder.show()
                val buttonOkGestures = gesturesBinding.buttonOkGestures
                // The OK button dismisses the dialog instance returned by show().
                buttonOkGestures.setOnClickAction {
                    dialog.dismiss()
                }
            }
            val frame = this.navArgs.templateViewModel
            // If no template was passed, loadFromTemplate is never called and none of the
            // completion steps below run.
            if (frame != null) {
                this.templateViewModel.loadFromTemplate(
                    frame,
                    this.binding!!.motionView,
                    this.projectDirectory,
                    this.colorsModel.value,
                    this.fontProvider
                ) {
                    // getContext() returns null once the fragment is detached, so the view updates
                    // are skipped in that case instead of failing on binding!!.
                    if (this.getContext() != null) {
                        // As a color int, -1 is 0xFFFFFFFF, which is opaque white.
                        this.binding!!.motionView.setBackgroundColor(-1)
                        this@loadImageToEdit.setEditorVisibility(true)
                        this@loadImageToEdit.loadInterstitialAd()
                    }
                }
            }
        }
        2 -> {
            //Open an existing project by its name
            val openedProjectName = this.navArgs.projectName
            // A null project name leaves the editor unloaded.
            if (openedProjectName != null) {
                this.templateViewModel.loadFromEdit(
                    openedProjectName,
                    this.binding!!.motionView,
                    this.projectDirectory,
                    this.fontProvider
                ) {
                    if (this.getContext() != null) {
                        this.binding!!.motionView.setBackgroundColor(-1)
                        this@loadImageToEdit.setEditorVisibility(true)
                        this@loadImageToEdit.loadInterstitialAd()
                    }
                }
            }
        }
        5 -> {
            //App has just crashed so try to load project from files
            Firebase.crashlytics.setCustomKeys {
                key(
                    "crashed_project_name", this@loadImageToEdit.projectName
                )
            }
            val context = this.getContext()
            // Because of short-circuit evaluation, loadFromFiles runs only when a context exists.
            // A missing context or a false result from loadFromFiles both lead to the else branch.
            if ((context != null)
                && this.templateViewModel.loadFromFiles(context, this.projectName)) {
                //Loaded motion view, now configure and continue
                this.templateViewModel.
                    drawCrashedOnMotionView(
                        this.binding!!.motionView,
                        this.fontProvider
                    ) {
                        if (this.getContext() != null) {
                            this.binding!!.motionView.setBackgroundColor(-1)
                            this@loadImageToEdit.setEditorVisibility(true)
                            // previewBitmap is filled by the camera and gallery callbacks while
                            // initialized is true. Here it is added as PNG whatever its source
                            // type was.
                            val bitmap = this.previewBitmap
                            if (bitmap != null) {
                                PhotoViewModel().addPhoto(
                                    bitmap,
                                        ImageType.PNG,
                                    this.binding!!.motionView,
                                    this.projectDirectory,
                                    this.templateViewModel
                                ){ success ->
                                    if (!success) {
                                        this@loadImageToEdit.activity?.runOnUiThread(
                                            EditorToastRunnable(
                                                this@loadImageToEdit, 2
                                            )
                                        )
                                    }
                                    // The bitmap is cleared on both success and failure, so a
                                    // failed photo is not tried again.
                                    this.previewBitmap = null
                                }
                            }
                            // With initialized set to false, later photos from the camera and
                            // gallery callbacks go straight to addPhoto instead of waiting in
                            // previewBitmap.
                            this@loadImageToEdit.initialized = false
                            this@loadImageToEdit.loadInterstitialAd()
                        }
                    }
            } else {
                //Couldn't load project from files somehow, go to home screen
                this@loadImageToEdit.preferences.putPreference(
                    this@loadImageToEdit.getString(R.string.preference_latestUnsavedProjectName),
                    ""
                )
                // The false argument pops the back stack down to homeFragment but keeps
                // homeFragment itself on the stack.
                this.navController.popBackStack(R.id.homeFragment, false)
            }
        }
    }
    trace.stop()
}

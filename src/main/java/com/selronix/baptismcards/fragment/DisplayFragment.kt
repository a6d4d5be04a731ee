/*
 * Shows one saved project image full screen, with buttons to close, share, delete and, when
 * allowed, edit it. The view is bound by hand in onCreateView and released in onDestroyView, so
 * the binding is only usable between those calls. A ProjectViewModel built from the navigation
 * argument's file name drives loading, sharing and deleting. Deleting removes the project's files,
 * passes the file name back to the previous back-stack entry under "display_gallery" and pops this
 * screen, after a confirmation dialog unless a preference turns it off.
 */
package com.selronix.baptismcards.fragment

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.ImageZoomView
import com.selronix.baptismcards.utils.navigateToDestination
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.ProjectViewModel
import com.bumptech.glide.Glide
import com.selronix.baptismcards.databinding.DialogDeleteProjectBinding
import com.selronix.baptismcards.databinding.FragmentDisplayBinding
import app.handlers.ActionDisplayFragmentToEditorFragment
import app.handlers.DeleteWarningToggleListener
import app.handlers.DisplayFragmentArgs
import app.handlers.DisplayImageListener
import com.google.firebase.Firebase
import tracking.logScreenView
import com.google.firebase.analytics.analytics

class DisplayFragment : Fragment() {
    @JvmField
    var binding: FragmentDisplayBinding? = null

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    private val navController by lazy { findNavController() }
    private val args: DisplayFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_display, container, false)
        // Binds the views by hand; the id of the first missing view is reported
        var missingId = R.id.button_close
        val buttonClose = ViewBindings.findChildViewById<Button>(view, R.id.button_close)
        if (buttonClose != null) {
            missingId = R.id.button_delete_project
            val buttonDeleteProject = ViewBindings.findChildViewById<Button>(view, R.id.button_delete_project)
            if (buttonDeleteProject != null) {
                missingId = R.id.button_edit_project
                val buttonEditProject = ViewBindings.findChildViewById<Button>(view, R.id.button_edit_project)
                if (buttonEditProject != null) {
                    missingId = R.id.button_share
                    val buttonShare = ViewBindings.findChildViewById<Button>(view, R.id.button_share)
                    if (buttonShare != null) {
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.iv_display
                        val ivDisplay = ViewBindings.findChildViewById<ImageZoomView>(view, R.id.iv_display)
                        if (ivDisplay != null) {
                            // The root layout is passed twice, once as the binding root and once
                            // as a named view; a root that is not a ConstraintLayout makes the
                            // cast above throw.
                            val displayBinding = FragmentDisplayBinding(rootLayout, buttonClose, buttonDeleteProject,
                                    buttonEditProject, buttonShare, rootLayout, ivDisplay)
                            binding = displayBinding
                            return displayBinding.root
                        }
                    }
                }
            }
        }
        // Example: if button_share is absent, missingId still holds R.id.button_share, so the
        // message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this the fragment would keep its views after they are destroyed; any binding!!
        // use after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds back the enter transition; nothing in this method resumes it, and the fragment
        // itself is handed to DisplayImageListener on the image request.
        postponeEnterTransition()

        // Leaves fullscreen mode and hides the action bar; the cast throws if the host is not an
        // AppCompatActivity.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as AppCompatActivity).supportActionBar?.hide()

        // A new view model is made for each created view, tied to the project file name from the
        // navigation arguments.
        val projectViewModel = ProjectViewModel(requireContext(), args.projectFilename)
        Glide.with(this)
                .asBitmap()
                .load(Uri.fromFile(projectViewModel.imageFile))
                .listener(DisplayImageListener(this))
                .into(binding!!.ivDisplay)

        // The edit button is only made visible here; for a project that is not editable it keeps
        // its layout visibility and gets no click action.
        if (projectViewModel.isEditable()) {
            binding!!.buttonEditProject.visibility = View.VISIBLE
            binding!!.buttonEditProject.setOnClickAction {
                navController.navigateToDestination(ActionDisplayFragmentToEditorFragment(projectViewModel.name, null))
            }
        }

        binding!!.buttonShare.setOnClickAction {
            projectViewModel.share(requireContext())
        }

        binding!!.buttonDeleteProject.setOnClickAction {
            // The warning defaults to on, so the dialog appears until false is stored under this
            // key.
            if (prefs.getBoolean(getString(R.string.preference_warnDeleteProject), true)) {
                val dialogLayoutBinding = DialogDeleteProjectBinding.inflate(layoutInflater)
                val dialogBuilder = AlertDialog.Builder(requireContext())
                dialogBuilder.setView(dialogLayoutBinding.root)
                dialogBuilder.create()
                val dialog = dialogBuilder.show()
                dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)

                // Checkbox changes go to DeleteWarningToggleListener, which receives this fragment
                // and the value 0.
                val listener = DeleteWarningToggleListener(0, this)
                dialogLayoutBinding.checkboxWarnDeleteProject.setOnCheckedChangeListener(listener)
                // Keep and close only dismiss the dialog and leave the project untouched.
                dialogLayoutBinding.buttonKeepDeleteProject.setOnClickAction {
                    dialog.dismiss()
                }
                dialogLayoutBinding.buttonDeleteDeleteProject.setOnClickAction {
                    dialog.dismiss()
                    projectViewModel.deleteFiles()
                    // The file name is read after delete, then set on the previous entry's saved
                    // state before popping back; with no previous entry the result is dropped.
                    val resultString = projectViewModel.filename

                    findNavController().previousBackStackEntry?.savedStateHandle?.set("display_gallery", resultString)
                    navController.popBackStack()
                }
                dialogLayoutBinding.buttonCloseDeleteProject.setOnClickAction {
                    dialog.dismiss()
                }
            } else {
                // With the warning off, deletion and the hand-back to the previous entry happen at
                // once, in the same steps as the dialog's delete button.
                projectViewModel.deleteFiles()
                val resultString = projectViewModel.filename

                findNavController().previousBackStackEntry?.savedStateHandle?.set("display_gallery", resultString)
                navController.popBackStack()
            }
        }

        // Closing pops back without setting any result on the previous entry.
        binding!!.buttonClose.setOnClickAction { navController.popBackStack() }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not only the first.
        Firebase.analytics.logScreenView("DisplayFragment")
    }

    companion object {
        const val NAV_ID = 0
    }
}

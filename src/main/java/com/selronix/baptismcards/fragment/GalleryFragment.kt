/*
 * Lists the baptism-card projects saved under the app's external pictures folder, or shows an
 * empty-state group when there are none. The project list is built once per fragment instance,
 * sorted newest first by each file's date, and the same list object is handed to ProjectAdapter.
 * onCreateView binds the views by hand and must run before onViewCreated, which reads the binding,
 * sets a span count from preferences, and routes adapter callbacks to navigation, sharing and
 * deletion. It also drops the project named by "display_gallery" in the saved state handle. The
 * binding is null between onDestroyView and the next onCreateView.
 */
package com.selronix.baptismcards.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selronix.baptismcards.R
import com.selronix.baptismcards.adapter.ProjectAdapter
import com.selronix.baptismcards.databinding.DialogDeleteProjectBinding
import com.selronix.baptismcards.utils.navigateToDestination
import com.selronix.baptismcards.utils.readFileDate
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.ProjectViewModel

import androidx.appcompat.app.AlertDialog

import app.handlers.ActionGalleryFragmentToDisplayFragment
import app.handlers.DeleteWarningToggleListener
import handlers.GalleryBackPressedCallback
import app.handlers.GalleryToEditorAction

import java.io.File
import java.util.ArrayList

import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import com.selronix.baptismcards.databinding.FragmentGalleryBinding


import tracking.logScreenView

import androidx.preference.PreferenceManager
import androidx.navigation.ActionOnlyNavDirections
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Every use of binding after onCreateView goes through !!, so these paths depend on the view being
 * alive.
 */
class GalleryFragment : Fragment() {

    //ViewBinding
    private var binding: FragmentGalleryBinding? = null

    //Lazily initialized values
    private val prefsLazy = lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }
    private val navControllerLazy = lazy {
        NavHostFragment.findNavController(this)
    }
    /**
     * Built on first access and not reread, so files added later appear only when the fragment is
     * recreated. A missing folder, a non-directory or a null listFiles all give an empty list.
     */
    private val projectsLazy = lazy {
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val directory = File(storageDir, "BaptismCards")
        val list = ArrayList<ProjectViewModel>()
        if (directory.isDirectory) {
            val directoryFiles = directory.listFiles()
            if (directoryFiles != null) {
                when {
                    // A single file needs neither sorting nor reversing.
                    directoryFiles.size == 1 -> {
                        val projectFile = directoryFiles[0]
                        val projectViewModel = ProjectViewModel(requireContext(), projectFile)
                        list.add(projectViewModel)
                        return@lazy list
                    }
                    directoryFiles.size > 1 -> {
                        directoryFiles.sortBy {
                            it.readFileDate()
                        }
                        for (projectFile in directoryFiles) {
                            val projectViewModel = ProjectViewModel(requireContext(), projectFile)
                            list.add(projectViewModel)
                        }
                        // Sorting ascending by date and then reversing gives newest first: files
                        // dated A < B < C end up as C, B, A.
                        list.reverse()
                        return@lazy ArrayList(list)
                    }
                }
            }
        }
        // Also reached for an empty folder, because a size of 0 matches neither branch of the
        // when.
        return@lazy ArrayList<ProjectViewModel>()
    }
    // Span count used when no layout style was saved: 1 on a fresh install, 2 after an update
    private val startingLayoutLazy = lazy {
        val context = requireContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The two times are equal only until the package is updated over an existing install.
        if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) 1 else 2
    }

    //Delegated properties
    val prefs: SharedPreferences by prefsLazy
    private val navController: NavController by navControllerLazy
    /**
     * The fragment and its adapter share this list, so every removal here has to be followed by an
     * adapter notification.
     */
    val projects: ArrayList<ProjectViewModel> by projectsLazy
    private val startingLayout: Int by startingLayoutLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment and bind its views
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        // missingId is set before each lookup so the exception names the first view not found. For
        // example, if the group is absent, missingId already holds group_zero_projects_gallery
        // when the check fails.
        var missingId = R.id.button_new_project_gallery
        val buttonNewProjectGallery = ViewBindings.findChildViewById(view, R.id.button_new_project_gallery) as Button?
        if (buttonNewProjectGallery != null) {
            missingId = R.id.group_zero_projects_gallery
            val groupZeroProjectsGallery = ViewBindings.findChildViewById(view, R.id.group_zero_projects_gallery) as Group?
            if (groupZeroProjectsGallery != null) {
                missingId = R.id.recycler_view_projects
                val recyclerViewProjects = ViewBindings.findChildViewById(view, R.id.recycler_view_projects) as RecyclerView?
                if (recyclerViewProjects != null) {
                    missingId = R.id.text_view_zero_projects_gallery
                    val textViewZeroProjectsGallery =
                        ViewBindings.findChildViewById(view, R.id.text_view_zero_projects_gallery) as TextView?
                    if (textViewZeroProjectsGallery != null) {
                        val binding = FragmentGalleryBinding(
                            view as ConstraintLayout,
                            buttonNewProjectGallery,
                            groupZeroProjectsGallery,
                            recyclerViewProjects,
                            textViewZeroProjectsGallery
                        )
                        this.binding = binding
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here means a binding is only stored when all four views exist.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view references are dropped; the projects list and the other lazy values belong
        // to the fragment and survive a view rebuild.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not once per creation.
        Firebase.analytics.logScreenView("GalleryFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //Back Handler
        val componentActivity = requireActivity()
        // The back callback is registered only when projects exist, and it is bound to
        // viewLifecycleOwner so it is removed together with the view.
        if (projects.size != 0) {
            val onBackPressedCallback = GalleryBackPressedCallback(this)
            componentActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }

        //Set up the activity's ActionBar
        val appCompatActivity = activity as AppCompatActivity
        // The safe call makes this a no-op when the activity has no support action bar.
        appCompatActivity.supportActionBar?.apply {
            title = getString(R.string.gallery_fragment_title)
            show()
        }

        // The saved style is used directly as the GridLayoutManager span count. When nothing is
        // saved, startingLayout supplies 1 or 2.
        if (projects.size != 0) {
            //1 means Linear Layout and 2 means GridLayout
            val layoutType = prefs.getInt(
                getString(R.string.preference_currentLayoutStyle),
                startingLayout
            )

            val gridLayoutManager = GridLayoutManager(context, layoutType)
            binding!!.recyclerViewProjects.layoutManager = gridLayoutManager
            // The adapter receives the same layout manager, and each click callback points back to
            // a method of this fragment.
            binding!!.recyclerViewProjects.adapter = ProjectAdapter(projects, gridLayoutManager).apply {
                onEditClick = this@GalleryFragment::goToEditFragment
                onDisplayClick = this@GalleryFragment::goToDisplayFragment
                onDeleteClick = this@GalleryFragment::chooseDeleteProjectDialog
                onShareClick = this@GalleryFragment::shareProjectImage
            }
        } else {
            // With no projects, the recycler is left without an adapter.
            binding!!.groupZeroProjectsGallery.setVisibility(View.VISIBLE)
        }

        binding!!.buttonNewProjectGallery.setOnClickAction {
            navController.navigateToDestination(ActionOnlyNavDirections(R.id.action_galleryFragment_to_selectDesignFragment))
        }

        // This reads the current back stack entry's saved state, where a filename may have been
        // left under "display_gallery". The value is read with get and is not cleared.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.get<String>("display_gallery")?.let { filename ->
            val project = projects.find { projectViewModel ->
                projectViewModel.filename == filename
            }
            // When no project has that filename, nothing changes.
            if (project != null) {
                projects.remove(project)
                // A safe call is used because the recycler has no adapter when the gallery started
                // empty.
                binding!!.recyclerViewProjects.adapter?.notifyDataSetChanged()
                // When the last project is removed here, the zero-projects group is shown.
                if (projects.size == 0) {
                    binding!!.groupZeroProjectsGallery.setVisibility(View.VISIBLE)
                }
            }
        }

    }

    /**
     * The editor gets the project's name, with null as the second argument.
     */
    private fun goToEditFragment(projectViewModel: ProjectViewModel) {
        navController.navigateToDestination(
            GalleryToEditorAction(projectViewModel.name, null)
        )
    }

    /**
     * This passes filename, the same property the "display_gallery" lookup compares against.
     */
    private fun goToDisplayFragment(projectViewModel: ProjectViewModel) {
        navController.navigateToDestination(
            ActionGalleryFragmentToDisplayFragment(projectViewModel.filename)
        )
    }

    /**
     * All sharing work is left to ProjectViewModel.share.
     */
    private fun shareProjectImage(projectViewModel: ProjectViewModel) {
        projectViewModel.share(requireContext())
    }

    /**
     * The "warn before delete" preference defaults to true, so the dialog appears until it is
     * switched off. In both branches the position is read from the view holder at delete time, not
     * when the dialog opens.
     */
    private fun chooseDeleteProjectDialog(viewHolder: RecyclerView.ViewHolder) {
        if (prefs.getBoolean(getString(R.string.preference_warnDeleteProject), true)) {
            //Choose Warn Dialog
            val dialogWarnBinding = DialogDeleteProjectBinding.inflate(layoutInflater)
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(dialogWarnBinding.root)
            builder.create()
            // The background is set on the window returned by show().
            val dialog = builder.show().apply {
                window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)
            }
            // Checkbox changes go to DeleteWarningToggleListener together with this fragment.
            dialogWarnBinding.checkboxWarnDeleteProject.setOnCheckedChangeListener(
                DeleteWarningToggleListener(1, this)
            )
            dialogWarnBinding.buttonKeepDeleteProject.setOnClickAction {
                dialog.dismiss()
            }
            dialogWarnBinding.buttonDeleteDeleteProject.setOnClickAction {
                dialog.dismiss()
                // Files are deleted before the adapter removes the row, because removal changes
                // the positions that later reads depend on.
                projects[viewHolder.bindingAdapterPosition].deleteFiles()
                (binding!!.recyclerViewProjects.adapter as ProjectAdapter).removeProject(viewHolder)
                if (projects.size == 0) {
                    binding!!.groupZeroProjectsGallery.setVisibility(View.VISIBLE)
                }
            }
            dialogWarnBinding.buttonCloseDeleteProject.setOnClickAction {
                dialog.dismiss()
            }
        } else {
            // Without a warning, the same delete and remove steps as the dialog's delete button
            // run at once.
            projects[viewHolder.bindingAdapterPosition].deleteFiles()
            (binding!!.recyclerViewProjects.adapter as ProjectAdapter).removeProject(viewHolder)
            if (projects.size == 0) {
                binding!!.groupZeroProjectsGallery.setVisibility(View.VISIBLE)
            }
        }
    }

    companion object {
        const val PLACEHOLDER_ID = 0
    }

}

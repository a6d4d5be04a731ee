/*
 * Runs the home screen: it wires four buttons to navigation or the store dialog and, until a
 * stored flag is set, copies timestamp-named images from the public Pictures folder into
 * app-specific storage behind a non-cancelable loading dialog. It then looks up a saved project
 * name and, if that project's files load, offers to resume it in the editor or discard it along
 * with its folder. Once more than four images are saved and the review flag is unset, it requests
 * the Play in-app review flow. The view binding exists only between onCreateView and
 * onDestroyView, and migrationDialog is shared by showMigrationDialog and onMigrationFinished.
 */
package com.selronix.baptismcards.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.selronix.baptismcards.R
import com.selronix.baptismcards.databinding.DialogCrashedBinding
import com.selronix.baptismcards.databinding.DialogLoadingBinding
import com.selronix.baptismcards.databinding.FragmentHomeBinding
import com.selronix.baptismcards.dialog.store.HomeStoreDialog
import com.selronix.baptismcards.utils.deleteFolderAndFiles
import com.selronix.baptismcards.utils.executeAsyncTask
import com.selronix.baptismcards.utils.navigateToDestination
import com.selronix.baptismcards.utils.putPreference
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.TemplateViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.handlers.ReviewFlowListener
import listener.StoreListener
import tracking.logScreenView
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class HomeFragment : Fragment(), StoreListener {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the destroyed
     * view; the non-null assertion in onViewCreated depends on that ordering.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Assigned by showMigrationDialog and dismissed by onMigrationFinished; it stays null if the
     * dialog was never shown.
     */
    private var migrationDialog: AlertDialog? = null
    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    private val navController by lazy { NavHostFragment.findNavController(this) }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        binding = homeBinding
        return homeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logScreenView("HomeFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hide the AppBar
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Show the StatusBar
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // onMigrationFinished sets this flag even when nothing was copied, so migration runs only
        // until one pass reaches that point; it receives the IntArray that migrateImages returns.
        if (!prefs.getBoolean(getString(R.string.sHasMigrated), false)) {
            activity?.let { hostActivity ->
                hostActivity.lifecycleScope.executeAsyncTask({ showMigrationDialog() }, { migrateImages() }, { onMigrationFinished(it) })
            }
        }

        val homeBinding = binding!!

        homeBinding.buttonNewDesignHome.setOnClickAction {
            navController.navigateToDestination(HomeFragmentDirections.actionHomeFragmentToSelectDesignFragment())
        }

        homeBinding.buttonGoToGalleryHome.setOnClickAction {
            navController.navigateToDestination(HomeFragmentDirections.actionHomeFragmentToGalleryFragment())
        }

        homeBinding.buttonGoToSettingsHome.setOnClickAction {
            navController.navigateToDestination(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
        }

        homeBinding.buttonGoToPremiumHome.setOnClickAction {
            HomeStoreDialog().show(childFragmentManager, getString(R.string.store_dialog_fragment_tag))
        }

        // An empty string means no unsaved project is pending.
        val latestUnsavedProjectName = prefs.getString(getString(R.string.preference_latestUnsavedProjectName), "")!!
        val thumbnailViewModel = TemplateViewModel()

        if (latestUnsavedProjectName != "") {
            // On a failed load the stale name is cleared in the else branch, so this check is
            // skipped on later visits.
            val isLoadingSuccessful = thumbnailViewModel.loadFromFiles(requireContext(), latestUnsavedProjectName)
            if (isLoadingSuccessful) {
                val crashedDialogBinding = DialogCrashedBinding.inflate(layoutInflater)
                val dialogBuilder = AlertDialog.Builder(requireContext())

                dialogBuilder.setView(crashedDialogBinding.root)
                dialogBuilder.setCancelable(false)
                dialogBuilder.create()

                // Project folder under internal filesDir; the cancel and close buttons delete it.
                val directory = File(requireActivity().filesDir.absoluteFile, latestUnsavedProjectName)
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                val dialog = dialogBuilder.show()
                dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)

                // Cancel and close behave identically: clear the pending name, dismiss, and delete
                // the project folder.
                crashedDialogBinding.buttonCancelCrashed.setOnClickAction {
                    prefs.putPreference(getString(R.string.preference_latestUnsavedProjectName), "")
                    dialog.dismiss()
                    directory.deleteFolderAndFiles()
                }

                crashedDialogBinding.buttonCloseCrashed.setOnClickAction {
                    prefs.putPreference(getString(R.string.preference_latestUnsavedProjectName), "")
                    dialog.dismiss()
                    directory.deleteFolderAndFiles()
                }

                // Unlike the other buttons, this one keeps the pending name and folder and passes
                // the name to the editor.
                crashedDialogBinding.buttonContinueCrashed.setOnClickAction {
                    dialog.dismiss()
                    navController.navigateToDestination(HomeFragmentDirections.homeToEditorAction(latestUnsavedProjectName))
                }
            } else {
                prefs.putPreference(getString(R.string.preference_latestUnsavedProjectName), "")
            }
        }

        val imagesSaved = prefs.getInt(getString(R.string.sImagesSaved), 0)
        val reviewDialogShown = prefs.getBoolean(getString(R.string.sReviewDialogShown), false)

        // A count of 5 qualifies and a count of 4 does not.
        if (imagesSaved > 4 && !reviewDialogShown) {
            // Falls back to the activity itself if the application context is null.
            val context = requireActivity().applicationContext ?: requireActivity()
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener (ReviewFlowListener(this, manager))
        }
    }

    /**
     * Required by StoreListener; no action is taken here on purchase results.
     */
    override fun onPurchaseCompleted() {
    }

    override fun onPurchaseCancelled() {
    }

    private fun showMigrationDialog() {
        val loadingBinding = DialogLoadingBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(requireContext())

        dialogBuilder.setView(loadingBinding.root)
        dialogBuilder.setCancelable(false)
        loadingBinding.dialogMessage.text = getString(R.string.migrating_dialog_message)

        migrationDialog = dialogBuilder.create()
        migrationDialog!!.show()
    }

    /**
     * Returns [files copied, entries listed in the old folder]; it returns [0, 0] when the new
     * folder is unavailable or listing fails. With three entries of which two have timestamp
     * names, the result is [2, 3].
     */
    private fun migrateImages() : IntArray {
        val oldTemplatesDirectoryInternal = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaptismCards")
        if (!oldTemplatesDirectoryInternal.exists()) {
            oldTemplatesDirectoryInternal.mkdirs()
        }
        // Null when the fragment is detached or external storage is unavailable, which skips the
        // copy.
        val newTemplatesDirectoryInternal = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
            File(it, "BaptismCards").apply {
                if (!this.exists()) {
                    this.mkdirs()
                }
            }
        }

        if (newTemplatesDirectoryInternal != null && newTemplatesDirectoryInternal.exists()) {
            if (oldTemplatesDirectoryInternal.exists() && oldTemplatesDirectoryInternal.isDirectory) {
                val oldTemplateFilesInternal = oldTemplatesDirectoryInternal.listFiles()
                var backedUpFiles = 0

                if (oldTemplateFilesInternal != null) {
                    for (file in oldTemplateFilesInternal) {
                        // Strict parsing rejects out-of-range fields such as a month of 13;
                        // parse(String) reads from the start, so characters after the timestamp do
                        // not cause rejection.
                        val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US)
                        dateFormat.isLenient = false

                        // Only files named with a timestamp are moved
                        try {
                            dateFormat.parse(file.nameWithoutExtension)
                        } catch (e: ParseException) {
                            continue
                        }

                        // Overwrite is enabled so a file already present in the new folder is
                        // replaced instead of throwing; originals are left in place.
                        backedUpFiles++
                        file.copyTo(File(newTemplatesDirectoryInternal, file.name), true)
                    }

                    // The second value counts every listed entry, including those skipped for not
                    // matching the timestamp pattern.
                    return intArrayOf(backedUpFiles, oldTemplateFilesInternal.size)
                }
            }
        }

        return intArrayOf(0, 0)
    }

    private fun onMigrationFinished(imagesMigrated: IntArray) {
        // The analytics event is sent only when at least one file was copied, but the migrated
        // flag below is set in every case.
        if (imagesMigrated[0] > 0) {
            Firebase.analytics.logEvent("migrated") {
                param("image_directory_files", imagesMigrated[1].toLong())
                param("images_migrated", imagesMigrated[0].toLong())
            }
        }
        prefs.putPreference(getString(R.string.sHasMigrated), true)
        migrationDialog?.dismiss()
    }
}

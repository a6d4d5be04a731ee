/*
 * Runs the card editor screen. It inflates the layout, hands each toolbar button a listener object
 * that holds this fragment, and loads the chosen design into the motion view. The project data
 * lives in a TemplateViewModel that belongs to the navigation graph. The navigation argument picks
 * the project name, and that name picks the folder under the app's files directory where the
 * project is kept. When the screen pauses, the model is written as JSON, and the public getters
 * and fields let the helper classes read and change the editor's state.
 */
package com.selronix.baptismcards.fragment

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.preference.PreferenceManager
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.selronix.baptismcards.R
import com.selronix.baptismcards.ui.MainActivity
import com.selronix.baptismcards.utils.AdHelper
import com.selronix.baptismcards.utils.dimBackground
import com.selronix.baptismcards.utils.executeAsyncTask
import com.selronix.baptismcards.utils.navigateToDestination
import com.selronix.baptismcards.utils.putPreference
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.utils.writeJsonToFile
import app.dispatch.DispatchRunnable
import com.selronix.baptismcards.viewmodel.ColorsModel
import com.selronix.baptismcards.viewmodel.PhotoViewModel
import com.selronix.baptismcards.viewmodel.StickerViewModel
import com.selronix.baptismcards.viewmodel.TemplateViewModel
import com.selronix.baptismcards.viewmodel.TextViewModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.perf.metrics.Trace

import callbacks.EditorBackPressedCallback
import com.selronix.baptismcards.databinding.FragmentEditorBinding
import com.selronix.baptismcards.databinding.PopupQuitEditingBinding
import app.handlers.ActionEditorFragmentToDisplayFragment
import app.handlers.EditorCallback
import app.handlers.EditorFragmentArgs
import app.handlers.EditorLifecycleObserver
import app.layer.Layer
import app.ui.ButtonAnchoredPopup
import app.ui.ConsentManager
import app.ui.FontManager
import tracking.logScreenView
import transition.BarTransitionListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorFragment : Fragment() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds a loaded interstitial ad. While it is non-null, loadInterstitialAd asks for no new
     * one.
     */
    var interstitialAd: InterstitialAd? = null
    var previewBitmap: Bitmap? = null
    /**
     * When true, onPause leaves the project JSON unwritten and the arguments unchanged.
     */
    var skipAutoSave = false
    /**
     * Set when navigation to the saved card has to wait until the fragment is resumed. onResume
     * clears it and then navigates.
     */
    var pendingNavigateToSaved = false
    /**
     * The saved output file. navigateToSavedProject passes only its name to the display screen and
     * does nothing while it is null.
     */
    var projectFile: File? = null
    @JvmField
    var binding: FragmentEditorBinding? = null

    internal val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    internal val navController: NavController by lazy { findNavController() }
    /**
     * Belongs to the whole navigation graph, so other fragments in the graph share this model and
     * it lives longer than this fragment. That is why onViewCreated resets it before loading.
     */
    internal val templateViewModel: TemplateViewModel by navGraphViewModels(R.id.nav_graph) {
        SavedStateViewModelFactory(requireActivity().application, this, null)
    }
    val navArgs: EditorFragmentArgs by navArgs()
    /**
     * Exposed as a Lazy rather than a delegate, so callers read colorsModel.value and the
     * preferences are only touched on first use.
     */
    val colorsModel: Lazy<ColorsModel> = lazy { ColorsModel(preferences) }
    internal val fontProvider: FontManager by lazy { FontManager(resources) }

    var fileUri: Uri? = null

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Computed once per fragment instance. Values 1 and 2 make a fresh timestamp name of 15
     * characters (16 with the "e") and store it as the latest unsaved name. Value 5 reads that
     * stored name back, so a project paused earlier is found again by the same name.
     */
    internal val projectName: String by lazy {
        when (navArgs.comingFrom) {
            // create new project
            1 -> SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(Date()).also {
                preferences.putPreference(getString(R.string.preference_latestUnsavedProjectName), it)
            }
            // create new project, name suffixed with "e"
            2 -> {
                (SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(Date()) + "e").also {
                    preferences.putPreference(getString(R.string.preference_latestUnsavedProjectName), it)
                }
            }
            // open latest unsaved project
            5 -> preferences.getString(getString(R.string.preference_latestUnsavedProjectName), "") ?: ""
            else -> ""
        }
    }

    /**
     * Resolving this creates the folder if needed, so onPause touching it is enough to make the
     * directory exist.
     */
    internal val projectDirectory: File by lazy {
        File(requireActivity().filesDir.absoluteFile, projectName).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    val adHelper: AdHelper by lazy {
        AdHelper(
            activity = requireActivity() as MainActivity
        )
    }

    var initialized: Boolean = true
    var lastSavedName: String = ""

    /**
     * Both launchers are registered from field initializers, which run while the fragment is being
     * constructed. The number given to EditorResultCallback (1 for the picker, 2 for the camera, 0
     * for the permission request) tells the shared callback which request came back.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        EditorResultCallback(this, 1))
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        EditorResultCallback(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // full screen
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // initialize Firebase
        firebaseAnalytics = Firebase.analytics

        // a camera photo on its way survives the activity being recreated
        fileUri = savedInstanceState?.getParcelable("file_uri")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalytics.logScreenView("EditorFragment")
        activity?.window?.decorView?.setBackgroundColor(Color.BLACK)

        // The flag is cleared before navigating, so a second resume does not navigate again.
        if (pendingNavigateToSaved) {
            pendingNavigateToSaved = false
            navigateToSavedProject()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // Keeps the camera target URI so that onCreate can restore it after the activity is
            // recreated.
            putParcelable("file_uri", fileUri)
        }
    }

    override fun onPause() {
        // Autosave writes the current model to <projectName>.json inside the project folder.
        if (!skipAutoSave) {
            projectDirectory.also {
                if (it.exists()) {
                    writeJsonToFile(projectDirectory, "$projectName.json", templateViewModel)

                    // will load project after user navigates back to the app
                    requireArguments().putInt("coming_from", 5)
                }
            }
        }

        // Turns the window background back to white when leaving, undoing the black set in
        // onResume.
        activity?.window?.decorView?.setBackgroundColor(Color.WHITE)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hide support action bar
        (activity as AppCompatActivity).supportActionBar?.hide()

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(),
                EditorResultCallback(this, 0))

        // editor: reset current project data
        templateViewModel.reset()

        binding!!.apply {
            // The progress bar stays visible until setControlsEnabled or setEditorVisibility hides
            // it.
            progressBarEditor.visibility = View.VISIBLE
            motionView.motionViewCallback = EditorCallback(this@EditorFragment)

            // editor: add lifecycle observer
            val navBackStackEntry = navController.getBackStackEntry(R.id.editorFragment)
            // The first observer follows the editor's back stack entry. The second is given that
            // observer and follows the view lifecycle, which ends sooner than the back stack
            // entry.
            val observer = EditorLifecycleObserver(navBackStackEntry, this@EditorFragment, 0)
            navBackStackEntry.lifecycle.addObserver(observer)
            viewLifecycleOwner.lifecycle.addObserver(EditorLifecycleObserver(navBackStackEntry, observer, 1))

            // top: new photo
            buttonNewPhotoEditor.setOnClickAction(NewPhotoBarListener(this@EditorFragment))

            // top: new sticker
            buttonNewStickerEditor.setOnClickAction(NewStickerBarListener(this@EditorFragment))

            // top: new text
            buttonNewTextEditor.setOnClickAction(NewTextBarListener(this@EditorFragment))

            // top: edit text
            buttonEditTextEditor.setOnClickAction(TextBarEditListener(this@EditorFragment))

            // text-editor-bar: color
            buttonColorTextEditor.setOnClickListener(TextBarClickListener(this@EditorFragment,1))

            // text-editor-bar: decrease font-size
            buttonFontDecreaseEditor.setOnClickListener(TextBarClickListener(this@EditorFragment,4))

            // text-editor-bar: increase font-size
            buttonFontIncreaseEditor.setOnClickListener(TextBarClickListener(this@EditorFragment,3))

            // text-editor-bar: font
            buttonFontTextEditor.setOnClickListener(TextBarClickListener(this@EditorFragment,2))

            // text-editor-bar: style
            buttonStyleTextEditor.setOnClickListener(TextBarClickListener(this@EditorFragment,0))

            // edit-element-bar: dismiss
            buttonDismissImagebarEditor.setOnClickAction(ElementBarDismissListener(this@EditorFragment))

            // edit-element-bar: layer
            buttonLayerElementEditor.setOnClickAction(ElementBarLayerListener(this@EditorFragment))

            // edit-element-bar: delete
            buttonDeleteElementEditor.setOnClickAction(ElementBarDeleteListener(this@EditorFragment))

            // top: quit
            buttonQuitEditor.setOnClickAction { popupQuitEditing() }

            // top: save
            buttonSaveEditor.setOnClickAction(SavePopupAction(this@EditorFragment))
        }

        // back-press callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            EditorBackPressedCallback(this))

        // editor: load the design or project it was opened for
        loadImageToEdit()

        // Launching on the main dispatcher runs this block after onViewCreated returns, so it sees
        // whatever entity is selected once loading has run. If no entity is selected, nothing
        // happens.
        CoroutineScope(Dispatchers.Main).launch {
            val selectedEntity = binding!!.motionView.selectedEntity
            if (selectedEntity != null) {
                handleEntityChanged(selectedEntity)
            }
        }
    }

    fun popupQuitEditing() {
        val anchor = binding!!.buttonQuitEditor
        val popupBinding = PopupQuitEditingBinding.inflate(layoutInflater)
        val popup = ButtonAnchoredPopup(popupBinding.root)
        popup.showAsDropDown(anchor)
        popup.dimBackground()
        popupBinding.buttonNoQuitEditing.setOnClickAction(QuitEditingPopupDismissAction(popup))
        popupBinding.buttonYesQuitEditing.setOnClickAction(QuitEditingPopupConfirmAction(popup, this))
    }

    fun deleteSelectedEntity() {
        // The bars change according to the kind of element selected: photos and stickers close the
        // edit bar, and text brings back the text bar. With nothing selected, nothing at all
        // changes.
        when (binding!!.motionView.selectedEntity?.viewModel) {
            is PhotoViewModel -> hideEditElementBar()
            is StickerViewModel -> hideEditElementBar()
            is TextViewModel -> showTextEditorBar()
            else -> {}
        }

        // The element's view model updates the template model before the view entity is removed,
        // while selectedEntity is still set.
        binding!!.motionView.selectedEntity?.viewModel?.moveToPrevious(templateViewModel)

        // remove entity from the view of the motionView
        binding!!.motionView.also { motionView ->
            val currentEntity = motionView.selectedEntity
            if (currentEntity != null) {
                val entities = motionView.entities
                // The entity is recycled and the selection cleared only if it was really in the
                // list. Then the remaining entities are renumbered and the view redrawn.
                if (entities.remove(currentEntity)) {
                    // entities.remove returns true if the entity existed and was removed
                    motionView.selectedEntity!!.recycle()
                    // remove entity from selectedEntity-field of motionView
                    motionView.selectedEntity = null
                    motionView.updateEntityIndices()
                    motionView.invalidate()
                }
            }
        }
    }

    /**
     * Disables or enables every editing control at once. The progress bar is shown exactly when
     * the controls are disabled.
     */
    fun setControlsEnabled(enabled: Boolean) {
        // progress bar
        binding!!.progressBarEditor.visibility = if (enabled) View.GONE else View.VISIBLE

        // motion view
        binding!!.motionView.setEnabledWithAlpha(enabled)

        // save
        binding!!.buttonSaveEditor.setEnabledWithAlpha(enabled)

        // quit
        binding!!.buttonQuitEditor.setEnabledWithAlpha(enabled)

        // new-bar
        binding!!.barNewElement.children.forEach {
            it.setEnabledWithAlpha(enabled)
        }

        // edit-bar
        binding!!.barEditElementEditor.children.forEach {
            it.setEnabledWithAlpha(enabled)
        }

        // text-edit-bar
        binding!!.barTextEditor.children.forEach {
            it.setEnabledWithAlpha(enabled)
        }
    }

    /**
     * These getters expose the lazy values to the helper classes. The first call of each one
     * resolves it, creating the project folder and name if needed.
     */
    fun getFontProvider(): FontManager = fontProvider

    fun getNavController(): NavController = navController

    fun getPreferences(): SharedPreferences = preferences

    fun getProjectDirectory(): File = projectDirectory

    fun getProjectName(): String = projectName

    fun getTemplateViewModel(): TemplateViewModel = templateViewModel

    fun navigateToSavedProject() {
        projectFile?.let {
            navController.navigateToDestination(ActionEditorFragmentToDisplayFragment(it.name))
        }
    }

    fun hideEditElementBar() {
        binding!!.barEditElementEditor.visibility = View.GONE
    }

    fun showTextEditorBar() {
        animateBarTransition(binding!!.barTextEditor, binding!!.barNewElement)
        hideEditElementBar()
    }

    fun loadInterstitialAd() {
        // An ad is requested only when consent allows ad requests and no ad is cached. The two
        // handlers receive this fragment so they can report the result back to it.
        if (ConsentManager.getInstance(requireActivity()).consentInformation.canRequestAds() && interstitialAd == null) {
            adHelper.loadInterstitialAd(InterstitialAdLoadedHandler(this), AdLoadFailedHandler(this))
        }
    }

    /**
     * Storing the ad makes later loadInterstitialAd calls skip loading until interstitialAd is
     * cleared.
     */
    private fun onInterstitialAdLoaded(ad: InterstitialAd) {
        interstitialAd = ad
    }

    private fun onInterstitialLoadAdError(error: LoadAdError) {
        interstitialAd = null
    }

    fun saveProject(export: Boolean) {
        // The trace covers this method's own call, which only starts the async chain.
        val trace = Trace.create("saveImage")
        trace.start()

        // The editor is hidden while the picture and JSON are written off the UI; the last step
        // opens the saved card.
        lifecycleScope.executeAsyncTask(
            SaveProjectPrepareAction(this),
            SaveProjectWriteTask(this, export),
            SaveProjectFinishedCallback(this))

        trace.stop()
    }

    /**
     * Slides currentBar out over 200 ms. The transition listener is given previousBar and this
     * fragment for when the animation ends. beginDelayedTransition must run before the visibility
     * change so the change gets animated.
     */
    fun animateBarTransition(currentBar: LinearLayout, previousBar: LinearLayout) {
        val transition = Slide().apply {
            setDuration(200L)
            addTarget(currentBar) // apply the animation to the current bar
            addListener(BarTransitionListener(previousBar, this@EditorFragment))
        }
        TransitionManager.beginDelayedTransition(binding!!.transitionRoot, transition)
        // hide the current bar; the transition animates the change
        currentBar.visibility = View.INVISIBLE
    }

    /**
     * The top buttons, the new-element bar and the motion view go from VISIBLE to GONE together,
     * while the progress bar is set the opposite way. For example, false hides the editor and
     * shows the spinner.
     */
    fun setEditorVisibility(isVisible: Boolean) {
        val visible = if (isVisible) View.VISIBLE else View.GONE
        val gone = if (!isVisible) View.VISIBLE else View.GONE

        with(binding!!) {
            groupTopButtonsEditor.visibility = visible
            barNewElement.visibility = visible
            motionView.visibility = visible
            progressBarEditor.visibility = gone
        }
    }

    fun handleEntityChanged(entity: Layer) {
        if (entity.showOutline) {
            // Only entities with their outline showing post work to the UI thread, using task 13
            // with this fragment and the entity.
            activity?.runOnUiThread(DispatchRunnable(13, this, entity))
        }
    }

    companion object {
        const val defaultRequestCode: Int = 0

        // disabled views are shown half transparent
        @JvmStatic
        fun View.setEnabledWithAlpha(enabled: Boolean) {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.5f
        }
    }
}

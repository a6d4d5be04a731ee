/*
 * Holds the editable state of one text element on a card (text, font name, style flags, colour,
 * size, stroke colour) and turns it into a TextLayer drawn by a MotionView. Each add path builds a
 * TextLayer from this model at the view's frame size, adds it to the view and renders it. The
 * dialog methods collect typed text; a new non-empty entry also registers the model in
 * TemplateViewModel. The companion keeps a shared current colour and font that seed new models.
 * The styling methods act on whichever TextLayer the view has selected: they change its
 * layoutModel, re-render it and invalidate the view.
 */
package com.selronix.baptismcards.viewmodel

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.selronix.baptismcards.R
import com.selronix.baptismcards.databinding.EditTextDialogBinding
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.utils.showKeyboard
import com.selronix.baptismcards.widget.MotionView
import app.layer.TextLayer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.ui.FontManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextViewModel : BaseViewModel() {
    enum class FontModification {
        BOLD, CURSIVE, SHADOW
    }

    /**
     * In addTemplateTextToView this first holds a string resource name and is then replaced by the
     * resolved text.
     */
    @Expose
    @SerializedName("texto")
    var text = ""

    /**
     * Read from the shared companion font when the model is created, so a model made after
     * setTypeface starts with the last chosen font.
     */
    @Expose
    @SerializedName("font")
    var typeface = CURRENT_GLOBAL_FONT

    @Expose
    @SerializedName("bold")
    var isBold = false

    @Expose
    @SerializedName("italic")
    var isCursive = false

    private var isShadow = false

    @Expose
    @SerializedName("stroke")
    var isStroke = false

    @Expose
    @SerializedName("color")
    var color = CURRENT_GLOBAL_COLOR

    /**
     * Kept within MIN_FONT_SIZE..MAX_FONT_SIZE by increaseSize and decreaseSize, which move it in
     * FONT_SIZE_STEP steps.
     */
    @Expose
    @SerializedName("textSize")
    var size = INITIAL_FONT_SIZE

    @Expose
    @SerializedName("strokeColor")
    var strokeColor = CURRENT_GLOBAL_COLOR
    fun addTextToView(motionView: MotionView, fontProvider: FontManager) {
        val textLayer =
            TextLayer(this, motionView.frameWidth, motionView.frameHeight, fontProvider)
        motionView.addText(textLayer)
        textLayer.renderText(true)
    }

    fun addTextEntityToView(motionView: MotionView, fontProvider: FontManager) {

        val textLayer =
            TextLayer(this, motionView.frameWidth, motionView.frameHeight, fontProvider)
        motionView.addText(textLayer)
        textLayer.renderText(true)
    }

    /**
     * Creates a new text element from user input; nothing is added to the view or the template
     * unless the user confirms non-empty text.
     */
    fun showNewTextDialog(
        view: MotionView,
        templateViewModel: TemplateViewModel,
        context: Context,
        fontProvider: FontManager
    ) {
        val binding = EditTextDialogBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        builder.create()
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)
        // The editor previews the shared current font, not this model's typeface.
        val typeface = fontProvider.getTypeface(CURRENT_GLOBAL_FONT)
        val editText = binding.editText.apply {
            this.typeface = typeface
        }
        val buttonNo = binding.buttonNoEditDialog
        buttonNo.setOnClickAction {
            dialog.dismiss()
        }
        val buttonYes = binding.buttonYesTextDialog
        buttonYes.setOnClickAction {
            val newText = editText.text.toString()
            // Empty input falls through to dismiss without adding anything.
            if (newText != "") {
                text = newText
                CoroutineScope(Dispatchers.Main).launch {
                    val textLayer =
                        TextLayer(
                            this@TextViewModel,
                            view.frameWidth,
                            view.frameHeight,
                            fontProvider
                        )
                    // Centred before it is added and selected, so it first appears in the middle
                    // and is the target of later style calls; the model is then counted in the
                    // template's texts and size.
                    MotionView.centerEntity(textLayer)
                    view.addText(textLayer)
                    view.setSelectedEntity(textLayer)
                    textLayer.renderText(true)
                    templateViewModel.texts.add(this@TextViewModel)
                    templateViewModel.size = templateViewModel.size.plus(1)
                    view.invalidate()
                }
            }
            dialog.dismiss()
        }
        val buttonClose = binding.buttonCloseEditTextDialog
        buttonClose.setOnClickAction() { dialog.dismiss() }
        editText.showKeyboard(dialog.window)

    }

    fun showChangeTextDialog(
        context: Context,
        view: MotionView,
        fontProvider: FontManager,
        changeTextCallback: (String) -> Unit
    ) {
        val binding = EditTextDialogBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        builder.create()
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)
        var textBefore = ""
        // Unlike the new-text dialog, this previews the model's own font.
        val typeface = fontProvider.getTypeface(this.typeface)
        val editText = binding.editText.apply {
            this.typeface = typeface
        }
        // With no TextLayer selected, the field starts empty and textBefore stays "", so any
        // non-empty entry is passed on.
        val textLayer = getSelectedTextEntity(view)
        textLayer?.let {
            textBefore = it.layoutModel.text
            editText.setText(textBefore)
        }
        val buttonNo = binding.buttonNoEditDialog
        buttonNo.setOnClickAction { dialog.dismiss() }
        val buttonYes = binding.buttonYesTextDialog
        buttonYes.setOnClickAction {
            val newText = editText.text.toString()
            // The callback runs only for a real change; unchanged or empty text just closes the
            // dialog.
            if (textBefore != newText && newText != "") {
                changeTextCallback(newText)
            }
            dialog.dismiss()
        }
        val buttonClose = binding.buttonCloseEditTextDialog
        buttonClose.setOnClickAction { dialog.dismiss() }
        editText.showKeyboard(dialog.window)
    }

    fun addTemplateTextToView(
        motionView: MotionView,
        colorsModel: ColorsModel,
        palette: MutableList<Int>,
        fontProvider: FontManager
    ) {
        // Resolves text as the name of a string resource; a name with no match gives identifier 0,
        // and getString then throws Resources.NotFoundException.
        val parsed =
            motionView.context.getString(
                motionView.context.resources.getIdentifier(
                    text, "string",
                    motionView.context.packageName
                )
            )
        text = parsed
        type = 3
        // Adds non-neutral colours to the palette once; opaque white 0xFFFFFFFF and opaque black
        // 0xFF000000 are skipped, and a colour already listed is not added again.
        if (this.color != 0xFFFFFFFF.toInt() && this.color != 0xFF000000.toInt()) if (!palette.contains(
                this.color
            )
        ) palette.add(this.color)

        val textLayer =
            TextLayer(this, motionView.frameWidth, motionView.frameHeight, fontProvider)
        motionView.addText(textLayer)
        textLayer.renderText(true)
    }

    /**
     * The return inside the inline let leaves the whole method, so nothing re-renders at the
     * limit. For example, size 0.02 gives 0.005, below 0.01, so size stays 0.02.
     */
    fun decreaseSize(view: MotionView) {
        val textLayer = getSelectedTextEntity(view);
        textLayer?.let {
            val newSize = size.minus(FONT_SIZE_STEP)
            if (newSize < MIN_FONT_SIZE) {
                return
            }
            size = newSize
            it.renderText(true)
            view.invalidate()
        }
    }

    /**
     * For example, size 0.69 gives 0.705, above 0.7, so the call is ignored; 0.09 becomes 0.105.
     */
    fun increaseSize(view: MotionView) {
        val textLayer = getSelectedTextEntity(view)
        textLayer?.let {
            val newSize = size.plus(FONT_SIZE_STEP)
            if (newSize > MAX_FONT_SIZE) {
                return
            }
            size = newSize
            it.renderText(true)
            view.invalidate()
        }
    }

    companion object {
        const val MIN_FONT_SIZE = .01f
        const val MAX_FONT_SIZE = .7f
        const val INITIAL_FONT_SIZE = .09f
        const val FONT_SIZE_STEP = .015f
        const val MAX_SCALE = 1f
        const val MIN_SCALE = .2f
        const val INITIAL_SCALE = .9f
        const val MIN_BITMAP_HEIGHT = 0.04f

        /**
         * Mutable shared state across all instances: the default colour and font for new models,
         * changed by setColor, setGlobalColor and setTypeface.
         */
        private var CURRENT_GLOBAL_COLOR = 0xFF000000.toInt()
        private var CURRENT_GLOBAL_FONT = "Pacifico"
        /**
         * Returns null when nothing is selected or the selection is another entity type; every
         * styling method then does nothing.
         */
        fun getSelectedTextEntity(view: MotionView): TextLayer? {
            if (view.selectedEntity is TextLayer) {
                return view.selectedEntity as TextLayer
            }
            return null
        }

        /**
         * Updates the shared colour only when a TextLayer is selected; use setGlobalColor to
         * change the default without a selection.
         */
        fun setColor(color: Int, view: MotionView) {
            val textLayer = getSelectedTextEntity(view)
            textLayer?.let {
                CURRENT_GLOBAL_COLOR = color
                it.layoutModel.color = CURRENT_GLOBAL_COLOR
                it.renderText(true)
                view.invalidate()
            }
        }

        /**
         * Exposed as a static method so Java callers can set the default colour without the
         * Companion reference.
         */
        @JvmStatic
        fun setGlobalColor(color: Int) {
            CURRENT_GLOBAL_COLOR = color
        }
    }

        /**
         * Toggles the selected layer's model, which need not be this instance.
         */
        fun toggleBold(view: MotionView) {
            val textLayer = getSelectedTextEntity(view)
            textLayer?.let {
                it.layoutModel.isBold = !it.layoutModel.isBold
                it.renderText(true)
                view.invalidate()
            }
        }


        /**
         * Re-renders only when the text actually differs from the layer's current text.
         */
        fun applyTextToEntity(
            view: MotionView,
            text: String
        ) {
            val textLayer = getSelectedTextEntity(view)
            textLayer?.let {
                it.layoutModel.text.also { oldText ->
                    if (text != oldText) {
                        it.layoutModel.text = text
                        it.renderText(true)
                        view.invalidate()
                    }
                }
            }

        }

        /**
         * Also makes the font the shared default for new models and for the new-text dialog
         * preview.
         */
        fun setTypeface(view: MotionView, selectedFont: String) {
            getSelectedTextEntity(view)?.let {
                it.layoutModel.typeface = selectedFont
                CURRENT_GLOBAL_FONT = selectedFont
                it.renderText(true)
                view.invalidate()
            }
        }

        /**
         * Flips the stroke flag on the selected layer's model, then re-renders it.
         */
        fun toggleStroke(view: MotionView) {
            getSelectedTextEntity(view)?.let {
                it.layoutModel.isStroke = !it.layoutModel.isStroke
                it.renderText(true)
                view.invalidate()
            }
        }

        /**
         * Flips the cursive flag on the selected layer's model, then re-renders it.
         */
        fun toggleCursive(view: MotionView) {
            getSelectedTextEntity(view)?.let {
                it.layoutModel.isCursive = !it.layoutModel.isCursive
                it.renderText(true)
                view.invalidate()
            }
        }

    /**
     * The scale limits and starting scale come from the companion constants: at most 1, at least
     * 0.2, starting at 0.9.
     */
    override fun getMaxScale(): Float {
        return MAX_SCALE
    }

    override fun getMinScale(): Float {
        return MIN_SCALE
    }

    override fun getInitialScale(): Float {
        return INITIAL_SCALE
    }

    /**
     * Removes this model from the template's text list before the base class handles the rest of
     * the move.
     */
    override fun moveToPrevious(model: TemplateViewModel) {
        model.texts.remove(this)
        super.moveToPrevious(model)
    }
}

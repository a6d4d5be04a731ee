/*
 * One click handler serves the text toolbar of an EditorFragment, and the action number fixed at
 * construction picks what a click does. Action 0 opens a bold, italic and shadow popup, 1 opens a
 * color picker popup, 2 opens a font list popup, 3 enlarges the selected text and any other value
 * shrinks it. Every branch first reads the motion view's selected entity and returns when it is
 * null. Each popup is inflated, its children are looked up and bundled into a binding, it is shown
 * above its toolbar button, and it is then wired to listeners that get the text layer's change
 * listener and the popup itself. The fragment's binding must be non-null whenever a click arrives,
 * because every branch dereferences it with !!.
 */
package com.selronix.baptismcards.fragment

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.layer.TextLayer
import app.handlers.ColorPickerListener
import app.handlers.FontModificationClickListener
import app.ui.ButtonAnchoredPopup
import com.selronix.baptismcards.R
import com.selronix.baptismcards.adapter.FontAdapter
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.ColorPickerClickListener
import com.selronix.baptismcards.viewmodel.ColorsModel
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import decoration.ItemSpacingDecoration
import kotlin.jvm.internal.Ref
import com.selronix.baptismcards.databinding.PopupTextStyleBinding
import com.selronix.baptismcards.databinding.PopupColorsBinding
import util.DensityUtils

/**
 * Keeps only the fragment and the action code between clicks, so each click rebuilds its popup and
 * listeners from whatever is selected at that moment.
 */
class TextBarClickListener(
    val fragment: EditorFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read and only action decides the branch. Codes outside 0..3,
     * including negative ones, fall through to the shrink branch.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Font style popup
                val entity = fragment.binding!!.motionView.selectedEntity as TextLayer? ?: return
                val textModel = entity.textModel

                // The three style flags are read before the popup exists so the matching buttons
                // can start out shown as pressed.
                val isBold = textModel.isBold
                val isCursive = textModel.isCursive
                val isStroke = textModel.isStroke

                // One change listener is bound to this fragment and this entity and is shared by
                // all three style buttons below.
                val textStyleChangeListener = TextStyleChangeListener(fragment, entity)

                // Falls back to 900 px when there is no activity or window. The popup takes 60% of
                // the width, so a 1080 px screen gives 648 px, and its height is a fixed 65 dp.
                val screenWidth = fragment.activity?.window?.decorView?.width ?: 900
                val popupWidth = (screenWidth * 0.6).toInt()
                val popupHeight = DensityUtils.dpToPx(65f).toInt()

                val anchorView = fragment.binding!!.buttonStyleTextEditor

                // Inflates the popup and binds its views, failing on the first missing one
                val rootView = fragment.layoutInflater.inflate(R.layout.popup_text_style, null, false)
                // Returns Nothing, so it can stand after ?: and a missing child throws with its
                // resource name before any popup is shown.
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
                val selectFontStyleBold = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.select_font_style_bold)
                    ?: missingView(R.id.select_font_style_bold)
                val selectFontStyleItalic = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.select_font_style_italic)
                    ?: missingView(R.id.select_font_style_italic)
                val selectFontStyleShadow = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.select_font_style_shadow)
                    ?: missingView(R.id.select_font_style_shadow)
                // The root is cast to LinearLayout, so a layout whose root has another type throws
                // ClassCastException here.
                val content = PopupTextStyleBinding(
                    rootView as LinearLayout,
                    selectFontStyleBold,
                    selectFontStyleItalic,
                    selectFontStyleShadow
                )

                val popup = ButtonAnchoredPopup(content.root, popupWidth, popupHeight)
                // The popup is shown first and its buttons are configured afterwards, all on the
                // same click.
                popup.showAboveButton(anchorView)

                content.selectFontStyleBold.isPressed = isBold
                // The codes 0, 1 and 2 given to FontModificationClickListener go with the bold,
                // italic and shadow buttons. Each gets the same change listener and popup.
                content.selectFontStyleBold.setOnClickListener(FontModificationClickListener(textStyleChangeListener, popup, 0))

                content.selectFontStyleItalic.isPressed = isCursive
                content.selectFontStyleItalic.setOnClickListener(FontModificationClickListener(textStyleChangeListener, popup, 1))

                content.selectFontStyleShadow.isPressed = isStroke
                content.selectFontStyleShadow.setOnClickListener(FontModificationClickListener(textStyleChangeListener, popup, 2))
            }

            1 -> {
                // Color popup
                val entity = fragment.binding!!.motionView.selectedEntity as TextLayer? ?: return
                // This is a var only so a black color can be swapped before it seeds the picker.
                var color = entity.textModel.color
                val textColorChangeListener = TextColorChangeListener(fragment, entity)

                // Sized from the motion view, not the screen. A 1000 by 800 px view gives a 900 by
                // 720 px popup.
                val popupWidth = (fragment.binding!!.motionView.width * 0.9).toInt()
                val popupHeight = (fragment.binding!!.motionView.height * 0.9).toInt()

                // Starts as null and is shared between the picker's color listener and the select
                // button's action. It is the only channel through which a picked color reaches the
                // select step.
                val selectedColor = Ref.ObjectRef<Int?>()

                val anchorView = fragment.binding!!.buttonColorTextEditor

                // Inflates the popup and binds its views, failing on the first missing one
                val rootView = fragment.layoutInflater.inflate(R.layout.popup_colors, null, false)
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
                val brightnessSlide = ViewBindings.findChildViewById<BrightnessSlideBar>(rootView, R.id.brightness_slide)
                    ?: missingView(R.id.brightness_slide)
                val buttonCloseColors = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.button_close_colors)
                    ?: missingView(R.id.button_close_colors)
                // These lookups discard their results and only check that the views exist. A
                // missing one throws before the popup opens.
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_palette_color_0)
                    ?: missingView(R.id.button_palette_color_0)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_palette_color_1)
                    ?: missingView(R.id.button_palette_color_1)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_palette_color_2)
                    ?: missingView(R.id.button_palette_color_2)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_palette_color_3)
                    ?: missingView(R.id.button_palette_color_3)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_recent_color_0)
                    ?: missingView(R.id.button_recent_color_0)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_recent_color_1)
                    ?: missingView(R.id.button_recent_color_1)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_recent_color_2)
                    ?: missingView(R.id.button_recent_color_2)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_recent_color_3)
                    ?: missingView(R.id.button_recent_color_3)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_recent_color_4)
                    ?: missingView(R.id.button_recent_color_4)
                ViewBindings.findChildViewById<Button>(rootView, R.id.button_recent_color_5)
                    ?: missingView(R.id.button_recent_color_5)
                val buttonSelectColor = ViewBindings.findChildViewById<Button>(rootView, R.id.button_select_color)
                    ?: missingView(R.id.button_select_color)
                val colorPickerView = ViewBindings.findChildViewById<ColorPickerView>(rootView, R.id.color_picker_view)
                    ?: missingView(R.id.color_picker_view)
                val imageViewSelectedColor = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_selected_color)
                    ?: missingView(R.id.image_view_selected_color)
                val layoutPaletteColors = ViewBindings.findChildViewById<GridLayout>(rootView, R.id.layout_palette_colors)
                    ?: missingView(R.id.layout_palette_colors)
                val layoutRecentColors = ViewBindings.findChildViewById<GridLayout>(rootView, R.id.layout_recent_colors)
                    ?: missingView(R.id.layout_recent_colors)
                ViewBindings.findChildViewById<Barrier>(rootView, R.id.popup_barrier)
                    ?: missingView(R.id.popup_barrier)
                ViewBindings.findChildViewById<TextView>(rootView, R.id.text_palette)
                    ?: missingView(R.id.text_palette)
                val textRecent = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_recent)
                    ?: missingView(R.id.text_recent)
                // Only the views kept above go into the binding, and the root must be a
                // ConstraintLayout or the cast throws.
                val content = PopupColorsBinding(
                    rootView as ConstraintLayout,
                    brightnessSlide,
                    buttonCloseColors,
                    buttonSelectColor,
                    colorPickerView,
                    imageViewSelectedColor,
                    layoutPaletteColors,
                    layoutRecentColors,
                    textRecent
                )

                // Only the picker's starting color changes. The entity's text color stays black
                // until a new color is applied.
                if (color == Color.BLACK) color = Color.WHITE
                // The brightness slider is attached before the initial color is set.
                content.colorPickerView.attachBrightnessSlider(content.brightnessSlide)
                content.colorPickerView.setInitialColor(color)

                // Recent and palette setup
                if (fragment.colorsModel.value.recentColors.isEmpty()) {
                    // The "recent" label is hidden when there are no recent colors.
                    content.textRecent.visibility = View.GONE
                } else {
                    content.textRecent.visibility = View.VISIBLE
                }

                fragment.colorsModel.value.let { colorsModel ->

                    val palette = fragment.templateViewModel.getPalette()

                    // An empty palette gets white, gray, dark gray and black. Otherwise black and
                    // then white are inserted at the front when missing, so [red] becomes [white,
                    // black, red]. The list returned by getPalette is changed in place.
                    if (palette.isEmpty()) {
                        palette.add( Color.WHITE)
                        palette.add( Color.GRAY)
                        palette.add( Color.DKGRAY)
                        palette.add( Color.BLACK)
                    } else {
                        if (!palette.contains( Color.BLACK)) {
                            palette.add(0,  Color.BLACK)
                        }
                        if (!palette.contains( Color.WHITE)) {
                            palette.add(0,  Color.WHITE)
                        }
                    }

                    // Colors are matched by index over all children of the grid, including any
                    // that are not Buttons. Buttons beyond the palette's length are hidden, and
                    // palette entries beyond the children get no button.
                    content.layoutPaletteColors.children.forEachIndexed { index, view ->
                        if (view is Button) {
                            val paletteColor = palette.getOrNull(index)
                            if (paletteColor == null) {
                                view.visibility = View.GONE
                            } else {
                                view.isEnabled = true
                                view.background = ColorsModel.createSwatchDrawable(view.context, paletteColor)
                                // Palette swatches pass code 1 to ColorPickerClickListener, while
                                // recent swatches below pass 0. Both feed the same picker view.
                                view.setOnClickListener(ColorPickerClickListener(content.colorPickerView, paletteColor, 1))
                            }
                        }
                    }

                    // The recent list is read from the same colorsModel value checked above for
                    // the label.
                    content.layoutRecentColors.children.forEachIndexed { index, view ->
                        if (view is Button) {
                            val recentColor = colorsModel.recentColors.getOrNull(index)
                            if (recentColor != null) {
                                view.isEnabled = true
                                view.background = ColorsModel.createSwatchDrawable(view.context, recentColor)
                                view.setOnClickListener(ColorPickerClickListener(content.colorPickerView, recentColor, 0))
                            } else {
                                // Unused recent slots are disabled as well as hidden.
                                view.isEnabled = false
                                view.visibility = View.GONE
                            }
                        }
                    }
                }

                val popup = ButtonAnchoredPopup(content.root, popupWidth, popupHeight)
                popup.showAboveButton(anchorView)

                // The listener gets the whole binding and the shared selectedColor ref.
                content.colorPickerView.setColorListener(ColorPickerListener(content, selectedColor))

                // Selecting hands the shared ref, fragment, binding, change listener and popup to
                // ColorPopupSelectClick. Closing only needs the popup.
                content.buttonSelectColor.setOnClickAction(ColorPopupSelectClick(selectedColor, fragment, content, textColorChangeListener, popup))
                content.buttonCloseColors.setOnClickAction(ColorPopupCloseClick(popup))
            }

            2 -> {
                // Font selection popup
                val entity = fragment.binding!!.motionView.selectedEntity as TextLayer? ?: return
                val textModel = entity.textModel
                val selectedFont = textModel.typeface
                val textFontChangeListener = TextFontChangeListener(fragment, entity)

                // Falls back to 900 by 1000 px without a window, which gives a 630 by 600 px popup
                // at 70% width and 60% height.
                val screenWidth = fragment.activity?.window?.decorView?.width ?: 900
                val popupWidth = (screenWidth * 0.7).toInt()
                val screenHeight = fragment.activity?.window?.decorView?.height ?: 1000
                val popupHeight = (screenHeight * 0.6).toInt()

                val anchorView = fragment.binding!!.buttonFontTextEditor

                // Inflates the popup and binds its views, failing on the first missing one
                val rootView = fragment.layoutInflater.inflate(R.layout.popup_fonts, null, false)
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
                val buttonCloseFonts = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.button_close_fonts)
                    ?: missingView(R.id.button_close_fonts)
                val recyclerViewFonts = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view_fonts)
                    ?: missingView(R.id.recycler_view_fonts)
                // The fonts popup keeps its own root and RecyclerView without a binding class. The
                // root must be a ConstraintLayout.
                val root = rootView as ConstraintLayout

                val popup = ButtonAnchoredPopup(root, popupWidth, popupHeight)
                popup.showAboveButton(anchorView)

                // The list is configured after the popup is already shown: fixed size, spacing
                // decoration and a vertical linear layout.
                recyclerViewFonts.setHasFixedSize(true)
                recyclerViewFonts.addItemDecoration(ItemSpacingDecoration(fragment.requireContext()))
                recyclerViewFonts.layoutManager = LinearLayoutManager(fragment.requireContext())
                // The adapter gets the font provider and the layer's current typeface. Its
                // selection callback carries both the change listener and the popup.
                val fontAdapter = FontAdapter(fragment.fontProvider, selectedFont, FontSelectedListener(textFontChangeListener, popup))
                recyclerViewFonts.adapter = fontAdapter

                buttonCloseFonts.setOnClickAction(FontPopupCloseClick(popup))
            }

            3 -> {
                // Increase size
                val entity = fragment.binding!!.motionView.selectedEntity as TextLayer? ?: return
                val motionView = fragment.binding!!.motionView
                // The size change needs the motion view. Afterwards handleEntityChanged reports
                // the changed entity to the fragment.
                entity.textModel.increaseSize(motionView)
                fragment.handleEntityChanged(entity)
            }

            else -> {
                // Decrease size
                val entity = fragment.binding!!.motionView.selectedEntity as TextLayer? ?: return
                val motionView = fragment.binding!!.motionView
                // Mirrors the increase branch with decreaseSize, then reports the entity to the
                // fragment in the same way.
                entity.textModel.decreaseSize(motionView)
                fragment.handleEntityChanged(entity)
            }
        }
    }
}

/*
 * Receives every colour change from the picker view, writes it into a shared reference cell and
 * paints the popup's swatch with it.
 */
package app.handlers;

import com.skydoves.colorpickerview.listeners.ColorListener;

import com.selronix.baptismcards.databinding.PopupColorsBinding;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the colour the picker points at in selectedColor and shows it in the popup's swatch; the
 * text takes it only when the select button is pressed.
 */
public final class ColorPickerListener implements ColorListener {
    public final PopupColorsBinding content;
    public final Ref.ObjectRef<Integer> selectedColor;

    public ColorPickerListener(PopupColorsBinding content, Ref.ObjectRef<Integer> selectedColor) {
        this.content = content;
        this.selectedColor = selectedColor;
    }

    @Override
    public final void onColorSelected(int color, boolean fromUser) {
        // The ObjectRef is shared with the code that created this listener, which reads element
        // later; fromUser is ignored, so colours set in code count the same as touches.
        selectedColor.element = color;
        content.imageViewSelectedColor.setBackgroundColor(color);
    }
}

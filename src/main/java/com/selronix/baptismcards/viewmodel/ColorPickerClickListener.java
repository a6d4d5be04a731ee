/*
 * Click handler that moves a color picker's selection to a color fixed at construction. Both
 * switch branches make the same selectByHsvColor call, so the type value does not change what a
 * click does.
 */
package com.selronix.baptismcards.viewmodel;

import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int type;
    public final ColorPickerView colorPickerView;
    public final Integer color;

    public ColorPickerClickListener(ColorPickerView colorPickerView, Integer color, int type) {
        this.type = type;
        this.colorPickerView = colorPickerView;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Integer color = this.color;
        ColorPickerView colorPickerView = this.colorPickerView;
        switch (type) {
            case 0:
                // Throws before touching the picker if it was constructed with null; the string
                // only names the value in the exception.
                Intrinsics.checkNotNullParameter(colorPickerView, "$colorPickerView");
                try { colorPickerView.selectByHsvColor(color); } catch (IllegalAccessException e) { }
                return;
            default:
                Intrinsics.checkNotNullParameter(colorPickerView, "$colorPickerView");
                try { colorPickerView.selectByHsvColor(color); } catch (IllegalAccessException e) { }
                return;
        }
    }
}

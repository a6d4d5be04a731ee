/*
 * Gathers the color popup's views: a ColorPickerView with a brightness slider, a preview image of
 * the chosen color, palette and recent-color grids, and select and close buttons.
 * ColorPopupSelectClick reads the child count of layoutRecentColors as the number of recent-color
 * slots. The children of that grid therefore set how many recent colors are kept.
 */
package com.selronix.baptismcards.databinding;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

/**
 * View binding of layout/popup_colors.xml, written by hand in the shape the ViewBinding generator
 * gives, with the views the editor uses; TextBarClickListener finds the views and builds it.
 */
public final class PopupColorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  @NonNull
  public final ImageButton buttonCloseColors;

  @NonNull
  public final Button buttonSelectColor;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView imageViewSelectedColor;

  @NonNull
  public final GridLayout layoutPaletteColors;

  /**
   * Its child count caps the stored recent colors: picking a color that is not yet listed, while
   * the list already has this many entries, drops the last entry.
   */
  @NonNull
  public final GridLayout layoutRecentColors;

  @NonNull
  public final TextView textRecent;

  public PopupColorsBinding(@NonNull ConstraintLayout rootView, @NonNull BrightnessSlideBar brightnessSlide, @NonNull ImageButton buttonCloseColors, @NonNull Button buttonSelectColor, @NonNull ColorPickerView colorPickerView, @NonNull ImageView imageViewSelectedColor, @NonNull GridLayout layoutPaletteColors, @NonNull GridLayout layoutRecentColors, @NonNull TextView textRecent) {
    this.rootView = rootView;
    this.brightnessSlide = brightnessSlide;
    this.buttonCloseColors = buttonCloseColors;
    this.buttonSelectColor = buttonSelectColor;
    this.colorPickerView = colorPickerView;
    this.imageViewSelectedColor = imageViewSelectedColor;
    this.layoutPaletteColors = layoutPaletteColors;
    this.layoutRecentColors = layoutRecentColors;
    this.textRecent = textRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds the text style popup's three AppCompatButtons, for bold, italic and shadow, under a
 * LinearLayout root. It does no lookups of its own: the public constructor stores what the caller
 * passes, and getRoot returns that root.
 */
package com.selronix.baptismcards.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/popup_text_style.xml, written by hand in the shape the ViewBinding
 * generator gives; TextBarClickListener finds the views and builds it.
 */
public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton selectFontStyleBold;

  @NonNull
  public final AppCompatButton selectFontStyleItalic;

  @NonNull
  public final AppCompatButton selectFontStyleShadow;

  public PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton selectFontStyleBold, @NonNull AppCompatButton selectFontStyleItalic, @NonNull AppCompatButton selectFontStyleShadow) {
    this.rootView = rootView;
    this.selectFontStyleBold = selectFontStyleBold;
    this.selectFontStyleItalic = selectFontStyleItalic;
    this.selectFontStyleShadow = selectFontStyleShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

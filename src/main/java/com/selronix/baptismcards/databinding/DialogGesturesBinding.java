/*
 * Groups the root ConstraintLayout of the gestures dialog with its OK button, image and
 * description text. There is no inflate or bind here, so the caller must find these views itself
 * and pass them to the public constructor.
 */
package com.selronix.baptismcards.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/dialog_gestures.xml, written by hand in the shape the ViewBinding generator gives. */
public final class DialogGesturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOkGestures;

  @NonNull
  public final ImageView imageViewGestures;

  @NonNull
  public final TextView textViewDescriptionGestures;

  /**
   * Stores the references as given. Nothing here checks that they are non-null or that they belong
   * to rootView.
   */
  public DialogGesturesBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOkGestures, @NonNull ImageView imageViewGestures, @NonNull TextView textViewDescriptionGestures) {
    this.rootView = rootView;
    this.buttonOkGestures = buttonOkGestures;
    this.imageViewGestures = imageViewGestures;
    this.textViewDescriptionGestures = textViewDescriptionGestures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

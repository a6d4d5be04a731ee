/*
 * Binds the home screen's four MaterialButtons (gallery, premium, settings and new design) to
 * fields, so callers reach them without lookups. inflate builds the layout and hands its
 * LinearLayout root to bind. bind resolves each button by id and throws with the name of the first
 * one not found. The constructor is private, so an instance comes only from bind or inflate.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/fragment_home.xml, written by hand in the shape the ViewBinding generator gives. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonGoToGalleryHome;

  @NonNull
  public final MaterialButton buttonGoToPremiumHome;

  @NonNull
  public final MaterialButton buttonGoToSettingsHome;

  @NonNull
  public final MaterialButton buttonNewDesignHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonGoToGalleryHome, @NonNull MaterialButton buttonGoToPremiumHome, @NonNull MaterialButton buttonGoToSettingsHome, @NonNull MaterialButton buttonNewDesignHome) {
    this.rootView = rootView;
    this.buttonGoToGalleryHome = buttonGoToGalleryHome;
    this.buttonGoToPremiumHome = buttonGoToPremiumHome;
    this.buttonGoToSettingsHome = buttonGoToSettingsHome;
    this.buttonNewDesignHome = buttonNewDesignHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed on to the inflater: parent only provides layout params, and a
   * true flag makes this method add the root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the buttons in the order gallery, premium, settings, new design and stops at the first
   * null, with id keeping that lookup's id for the error. A root that is not a LinearLayout fails
   * the cast only after every button was found.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_go_to_gallery_home;
      MaterialButton buttonGoToGalleryHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToGalleryHome == null) {
        break missingId;
      }

      id = R.id.button_go_to_premium_home;
      MaterialButton buttonGoToPremiumHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToPremiumHome == null) {
        break missingId;
      }

      id = R.id.button_go_to_settings_home;
      MaterialButton buttonGoToSettingsHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToSettingsHome == null) {
        break missingId;
      }

      id = R.id.button_new_design_home;
      MaterialButton buttonNewDesignHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewDesignHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, buttonGoToGalleryHome, buttonGoToPremiumHome, buttonGoToSettingsHome, buttonNewDesignHome);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

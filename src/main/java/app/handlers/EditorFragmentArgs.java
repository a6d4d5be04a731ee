/*
 * Rebuilds the editor screen's arguments from a navigation Bundle. fromBundle reads the
 * coming_from, project_name and template_view_model keys that
 * ActionDisplayFragmentToEditorFragment writes, and returns an immutable holder. equals, hashCode
 * and toString cover all three fields, so holders read from equal bundles compare equal.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronix.baptismcards.viewmodel.FrameViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class EditorFragmentArgs implements NavArgs {
  public final int comingFrom;

  @Nullable
  public final String projectName;

  @Nullable
  public final FrameViewModel templateViewModel;

  public EditorFragmentArgs(int comingFrom, @Nullable String projectName,
      @Nullable FrameViewModel templateViewModel) {
    this.comingFrom = comingFrom;
    this.projectName = projectName;
    this.templateViewModel = templateViewModel;
  }

  @NonNull
  public static EditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Setting the class loader first lets the bundle unmarshal app classes, such as a Parcelable
    // FrameViewModel, when the template is read.
    bundle.setClassLoader(EditorFragmentArgs.class.getClassLoader());
    int comingFrom;
    String projectName;
    FrameViewModel templateViewModel;
    if (bundle.containsKey("coming_from")) {
      comingFrom = bundle.getInt("coming_from");
    } else {
      // coming_from has no default, so a bundle without it fails here rather than yielding a
      // value.
      throw new IllegalArgumentException("Required argument \"coming_from\" is missing and does"
          + " not have an android:defaultValue");
    }
    if (bundle.containsKey("project_name")) {
      projectName = bundle.getString("project_name");
    } else {
      // An absent key gives the empty string, but a key stored with a null value stays null, so
      // projectName can still be null.
      projectName = "";
    }
    if (bundle.containsKey("template_view_model")) {
      if (Parcelable.class.isAssignableFrom(FrameViewModel.class) ||
          Serializable.class.isAssignableFrom(FrameViewModel.class)) {
        // A key stored with null gives null here, the same result as an absent key. A value of
        // another type makes the cast throw ClassCastException.
        templateViewModel = (FrameViewModel) bundle.get("template_view_model");
      } else {
        // Reached only when the key is present and FrameViewModel implements neither interface.
        throw new UnsupportedOperationException(FrameViewModel.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      templateViewModel = null;
    }
    return new EditorFragmentArgs(comingFrom, projectName, templateViewModel);
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EditorFragmentArgs that = (EditorFragmentArgs) object;
    if (this.comingFrom != that.comingFrom) {
      return false;
    }
    if (!Intrinsics.areEqual(this.projectName, that.projectName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.templateViewModel, that.templateViewModel)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = comingFrom;
    result = 31 * result + (projectName != null ? projectName.hashCode() : 0);
    result = 31 * result + (templateViewModel != null ? templateViewModel.hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "EditorFragmentArgs(comingFrom=" + comingFrom + ", projectName=" + projectName + ", templateViewModel=" + templateViewModel + ")";
  }
}

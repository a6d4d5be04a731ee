/*
 * Builds the navigation from the gallery to the display screen, with the project filename as its
 * only argument, stored in a Bundle under project_filename. Instances with equal filenames are
 * equal and hash alike.
 */
package app.handlers;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selronix.baptismcards.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class ActionGalleryFragmentToDisplayFragment implements NavDirections {
  public final int actionId;

  public final String projectFilename;

  public ActionGalleryFragmentToDisplayFragment(@NonNull String projectFilename) {
    // Fixed for the class, so getActionId returns the same action for every instance.
    this.actionId = R.id.action_galleryFragment_to_displayFragment;
    this.projectFilename = projectFilename;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    result.putString("project_filename", this.projectFilename);
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionGalleryFragmentToDisplayFragment that =
            (ActionGalleryFragmentToDisplayFragment) object;
    if (!Intrinsics.areEqual(this.projectFilename, that.projectFilename)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Needs a non-null filename, as the constructor's @NonNull asks. equals compares with a
    // null-tolerant check, but this line throws NullPointerException on null.
    return projectFilename.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "ActionGalleryFragmentToDisplayFragment(projectFilename=" + projectFilename + ")";
  }
}

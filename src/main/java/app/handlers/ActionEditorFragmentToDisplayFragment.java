/*
 * Builds the navigation from the editor back to the display screen, carrying only the project
 * filename. getArguments stores the filename under project_filename, and equals and hashCode
 * depend on the filename alone.
 */
package app.handlers;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selronix.baptismcards.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class ActionEditorFragmentToDisplayFragment implements NavDirections {
  public final int actionId;

  public final String projectFilename;

  public ActionEditorFragmentToDisplayFragment(@NonNull String projectFilename) {
    // The action id is fixed at construction, so every instance uses the same action and instances
    // differ only by filename.
    this.actionId = R.id.action_editorFragment_to_displayFragment;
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
    ActionEditorFragmentToDisplayFragment that = (ActionEditorFragmentToDisplayFragment) object;
    if (!Intrinsics.areEqual(this.projectFilename, that.projectFilename)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Relies on the non-null filename that the constructor annotation asks for. A null filename
    // makes this throw NullPointerException, while equals would still compare it without error.
    return projectFilename.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "ActionEditorFragmentToDisplayFragment(projectFilename=" + projectFilename + ")";
  }
}

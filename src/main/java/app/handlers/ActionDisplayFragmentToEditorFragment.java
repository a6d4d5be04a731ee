/*
 * Builds the navigation from the display screen to the editor screen. getActionId names the
 * action, and getArguments packs the three fields into a Bundle under the keys that
 * EditorFragmentArgs.fromBundle reads back. The constructor fixes comingFrom at 2, so callers
 * supply only the project name and the template. equals and hashCode compare all three fields, so
 * two directions with the same values count as equal.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Parcelable;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.viewmodel.FrameViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class ActionDisplayFragmentToEditorFragment implements NavDirections {
  public final int comingFrom;

  public final String projectName;

  public final FrameViewModel templateViewModel;

  public ActionDisplayFragmentToEditorFragment(String projectName,
      FrameViewModel templateViewModel) {
    // Every instance carries 2 here. EditorFragmentArgs.fromBundle treats coming_from as required,
    // so getArguments always writes it.
    this.comingFrom = 2;
    this.projectName = projectName;
    this.templateViewModel = templateViewModel;
  }

  @Override
  public int getActionId() {
    return R.id.action_displayFragment_to_editorFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    result.putInt("coming_from", this.comingFrom);
    result.putString("project_name", this.projectName);
    // How FrameViewModel is declared decides these checks. If it is neither Parcelable nor
    // Serializable, no template key is written, and the editor's args then read the template as
    // null.
    if (Parcelable.class.isAssignableFrom(FrameViewModel.class)) {
      result.putParcelable("template_view_model", (Parcelable) this.templateViewModel);
    } else if (Serializable.class.isAssignableFrom(FrameViewModel.class)) {
      result.putSerializable("template_view_model", (Serializable) (Object) this.templateViewModel);
    }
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
    ActionDisplayFragmentToEditorFragment that = (ActionDisplayFragmentToEditorFragment) object;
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
    // With comingFrom 2 and both references null, the result is 31 * (31 * 2 + 0) + 0 = 1922.
    int result = comingFrom;
    result = 31 * result + (projectName != null ? projectName.hashCode() : 0);
    result = 31 * result + (templateViewModel != null ? templateViewModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDisplayFragmentToEditorFragment(comingFrom=" + comingFrom + ", projectName=" + projectName + ", templateViewModel=" + templateViewModel + ")";
  }
}

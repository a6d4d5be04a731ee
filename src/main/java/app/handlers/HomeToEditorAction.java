/*
 * Describes one navigation move from the home screen to the editor: getActionId gives the action
 * resource and getArguments writes the project name, the fixed origin code 5 and the template
 * model into a Bundle. equals, hashCode and toString are built from the same three values, with
 * null allowed in both nullable fields.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.viewmodel.FrameViewModel;

import java.io.Serializable;

public final class HomeToEditorAction implements NavDirections {
    /**
     * Fixed at 5 in every instance, so the editor can tell this origin apart by the "coming_from"
     * value alone.
     */
    public final int comingFrom = 5;

    public final String projectName;

    public final FrameViewModel templateViewModel;

    /**
     * Neither argument is checked; a null is passed through as a null entry in the Bundle.
     */
    public HomeToEditorAction(@Nullable String projectName, @Nullable FrameViewModel templateViewModel) {
        this.projectName = projectName;
        this.templateViewModel = templateViewModel;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public @NonNull Bundle getArguments() {
        @SuppressWarnings("CheckResult") Bundle __result = new Bundle();
        __result.putString("project_name", this.projectName);
        __result.putInt("coming_from", this.comingFrom);
        // Chooses at run time between the two ways a Bundle can hold the model. Parcelable is
        // tried first, and a model class that is neither Parcelable nor Serializable simply gets
        // no "template_view_model" entry.
        if (Parcelable.class.isAssignableFrom(FrameViewModel.class)) {
            __result.putParcelable("template_view_model", (Parcelable) this.templateViewModel);
        } else if (Serializable.class.isAssignableFrom(FrameViewModel.class)) {
            __result.putSerializable("template_view_model", (Serializable) (Object) this.templateViewModel);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_editorFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToEditorAction that = (HomeToEditorAction) object;
        if (this.comingFrom != that.comingFrom) {
            return false;
        }
        if (this.projectName != null ? !this.projectName.equals(that.projectName) : that.projectName != null) {
            return false;
        }
        if (this.templateViewModel != null ? !this.templateViewModel.equals(that.templateViewModel) : that.templateViewModel != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 5, then 155, then 4805.
        int result = this.comingFrom;
        result = 31 * result + (this.projectName != null ? this.projectName.hashCode() : 0);
        result = 31 * result + (this.templateViewModel != null ? this.templateViewModel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToEditorFragment(" +
                "comingFrom=" + comingFrom + ", projectName=" + projectName + ", templateViewModel=" + templateViewModel +
                ")";
    }


}

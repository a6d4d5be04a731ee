/*
 * Describes one navigation move from the design selection screen to the editor: getActionId gives
 * the action resource and getArguments fills a Bundle with the project name, the fixed origin code
 * 1 and the template model. equals, hashCode and toString all use those three values, and a null
 * in either field is compared and hashed as its own value.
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

public final class SelectDesignToEditorAction implements NavDirections {
    /**
     * The same 1 in every instance, written under "coming_from" so the editor knows which screen
     * opened it.
     */
    public final int comingFrom = 1;

    public final String projectName;

    public final FrameViewModel templateViewModel;

    /**
     * Both values are optional, and getArguments writes a null through unchanged.
     */
    public SelectDesignToEditorAction(@Nullable String projectName, @Nullable FrameViewModel templateViewModel) {
        this.projectName = projectName;
        this.templateViewModel = templateViewModel;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public @NonNull Bundle getArguments() {
        @SuppressWarnings("CheckResult") Bundle __result = new Bundle();
        __result.putString("project_name", this.projectName);
        __result.putInt("coming_from", this.comingFrom);
        // Which branch runs depends only on the interfaces FrameViewModel implements. Parcelable
        // is checked first, Serializable second, and if neither matches the template entry is
        // omitted.
        if (Parcelable.class.isAssignableFrom(FrameViewModel.class)) {
            __result.putParcelable("template_view_model", (Parcelable) this.templateViewModel);
        } else if (Serializable.class.isAssignableFrom(FrameViewModel.class)) {
            __result.putSerializable("template_view_model", (Serializable) (Object) this.templateViewModel);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectDesignFragment_to_editorFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectDesignToEditorAction that = (SelectDesignToEditorAction) object;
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
        // Example with both fields null: 1, then 31, then 961.
        int result = this.comingFrom;
        result = 31 * result + (this.projectName != null ? this.projectName.hashCode() : 0);
        result = 31 * result + (this.templateViewModel != null ? this.templateViewModel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionSelectDesignFragmentToEditorFragment(" +
                "comingFrom=" + comingFrom + ", projectName=" + projectName + ", templateViewModel=" + templateViewModel +
                ")";
    }


}

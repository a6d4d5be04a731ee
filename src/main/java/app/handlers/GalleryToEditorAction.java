/*
 * Describes one navigation move from the gallery screen to the editor: getActionId names the
 * action resource and getArguments packs the project name, the fixed origin code 2 and the
 * template model into a Bundle under fixed keys. equals, hashCode and toString work on those same
 * three values, and treat null in either field as a value of its own.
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

public final class GalleryToEditorAction implements NavDirections {
    /**
     * Read back under "coming_from"; every instance holds the same 2, so only the other two fields
     * can make two instances differ.
     */
    public final int comingFrom = 2;

    public final String projectName;

    public final FrameViewModel templateViewModel;

    /**
     * Either argument may be null, and getArguments then stores null under that key.
     */
    public GalleryToEditorAction(@Nullable String projectName, @Nullable FrameViewModel templateViewModel) {
        this.projectName = projectName;
        this.templateViewModel = templateViewModel;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public @NonNull Bundle getArguments() {
        @SuppressWarnings("CheckResult") Bundle __result = new Bundle();
        __result.putString("project_name", this.projectName);
        __result.putInt("coming_from", this.comingFrom);
        // The storage form depends on which interface FrameViewModel implements, checked at run
        // time. Parcelable wins if both apply, and if it implements neither the template key is
        // left out of the Bundle.
        if (Parcelable.class.isAssignableFrom(FrameViewModel.class)) {
            __result.putParcelable("template_view_model", (Parcelable) this.templateViewModel);
        } else if (Serializable.class.isAssignableFrom(FrameViewModel.class)) {
            __result.putSerializable("template_view_model", (Serializable) (Object) this.templateViewModel);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_galleryFragment_to_editorFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GalleryToEditorAction that = (GalleryToEditorAction) object;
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
        // Example with both fields null: 2, then 31 * 2 = 62, then 31 * 62 = 1922.
        int result = this.comingFrom;
        result = 31 * result + (this.projectName != null ? this.projectName.hashCode() : 0);
        result = 31 * result + (this.templateViewModel != null ? this.templateViewModel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionGalleryFragmentToEditorFragment(" +
                "comingFrom=" + comingFrom + ", projectName=" + projectName + ", templateViewModel=" + templateViewModel +
                ")";
    }


}

package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding that holds the root and three child views of one layout; kind tells the layouts
 * apart (7: layout/dialog_gestures.xml, whose primary view is its OK button).
 */
public final class ViewBindingHolder implements ViewBinding {
    private final View root;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final int kind;

    public ViewBindingHolder(View root, View primaryView, View secondaryView, View tertiaryView, int kind) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

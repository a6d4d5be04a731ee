/*
 * Turns a click on one of three font buttons in a ButtonAnchoredPopup into a
 * TextViewModel.FontModification, passes it to a callback and then closes the popup. kind picks
 * the modification: 0 gives BOLD, 1 gives CURSIVE and every other value gives SHADOW.
 * ButtonAnchoredPopup is assigned to a PopupWindow variable, so it is a PopupWindow subtype and
 * dismiss is PopupWindow's.
 */
package app.handlers;

import android.view.View;
import android.widget.PopupWindow;

import com.selronix.baptismcards.fragment.EditorFragment;
import com.selronix.baptismcards.viewmodel.TextViewModel;

import app.ui.ButtonAnchoredPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FontModificationClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1<TextViewModel.FontModification, Unit> attributeChanged;
    public final ButtonAnchoredPopup popupWindow;

    public FontModificationClickListener(Function1<TextViewModel.FontModification, Unit> attributeChanged, ButtonAnchoredPopup popupWindow, int kind) {
        this.kind = kind;
        this.attributeChanged = attributeChanged;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        PopupWindow popupWindow = this.popupWindow;
        Function1<TextViewModel.FontModification, Unit> attributeChanged = this.attributeChanged;
        switch (kind) {
            case 0:
                int boldRequestCode = EditorFragment.defaultRequestCode;
                // Throws NullPointerException before anything happens if the callback or the popup
                // is null.
                Intrinsics.checkNotNullParameter(attributeChanged, "$attributeChanged");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // The callback runs before dismiss, so if it throws the popup stays open.
                attributeChanged.invoke(TextViewModel.FontModification.BOLD);
                popupWindow.dismiss();
                return;
            case 1:
                int cursiveRequestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(attributeChanged, "$attributeChanged");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                attributeChanged.invoke(TextViewModel.FontModification.CURSIVE);
                popupWindow.dismiss();
                return;
            // Any kind other than 0 and 1 lands here, so kind 2, 5 or -1 all give SHADOW.
            default:
                int shadowRequestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(attributeChanged, "$attributeChanged");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                attributeChanged.invoke(TextViewModel.FontModification.SHADOW);
                popupWindow.dismiss();
                return;
        }
    }
}

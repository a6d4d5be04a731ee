/*
 * Wraps a view group in a popup window, measures it up front, and can show it centred above a
 * button with the background dimmed.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.selronix.baptismcards.utils.AppUtilsKt;

public final class ButtonAnchoredPopup extends PopupWindow {
    public static final int ZERO_OFFSET;

    static {
        ZERO_OFFSET = 0;
    }

    public ButtonAnchoredPopup(ViewGroup viewGroup) {
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        // Measuring with unspecified specs gives showAboveButton a content size to use while width
        // or height is -2 (wrap content).
        viewGroup.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        setContentView(viewGroup);
    }

    // Shows the popup directly above the button, horizontally centered on it
    public final void showAboveButton(Button button) {
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        Size size = new Size(getWidth() < 0 ? getContentView().getMeasuredWidth() : getWidth(), getHeight() < 0 ? getContentView().getMeasuredHeight() : getHeight());
        // 8388659 is Gravity.TOP | START; for a popup 200 wide above a button 100 wide at x 50, x
        // = 50 - (200 - 100) / 2 = 0, and the top is the button's top minus the popup height.
        showAtLocation(button, 8388659, location[0] - ((size.getWidth() - button.getWidth()) / 2), location[1] - size.getHeight());
        AppUtilsKt.dimBackground(this);
    }

    public ButtonAnchoredPopup(ViewGroup viewGroup, int width, int height) {
        this(viewGroup);
        setWidth(width);
        setHeight(height);
    }
}

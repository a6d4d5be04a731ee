/*
 * Text view that, when a text appearance is applied, also takes the line height from that
 * appearance, as long as the theme flag textAppearanceLineHeightEnabled is true or unset.
 */
package app.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.selronix.baptismcards.R;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
            // A negative result means the appearance gives no line height, so the current one is
            // kept.
            int lineHeight = resolveDimensionPixelSize(getContext(), appearance, 1, 2);
            appearance.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    /**
     * Returns the first non-negative pixel size among the given indexes, tried in order, or -1
     * when none has one or the list is empty. An entry that points to a theme attribute is looked
     * up in the theme first.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray attributes, int... attrIds) {
        int dimension = -1;
        for (int i = 0; i < attrIds.length && dimension < 0; i++) {
            int attrId = attrIds[i];
            TypedValue tv = new TypedValue();
            if (attributes.getValue(attrId, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                // We need to resolve the attribute first
                TypedArray resolvedAttr = context.getTheme().obtainStyledAttributes(new int[] {tv.data});
                dimension = resolvedAttr.getDimensionPixelSize(0, -1);
                // Each TypedArray is recycled after use so it can be reused.
                resolvedAttr.recycle();
            } else {
                dimension = attributes.getDimensionPixelSize(attrId, -1);
            }
        }
        return dimension;
    }
}

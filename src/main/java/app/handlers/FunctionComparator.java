/*
 * Adapts a two-argument Kotlin function into a Comparator whose result is the function's returned
 * Number as an int.
 */
package app.handlers;

import com.selronix.baptismcards.fragment.GalleryFragment;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(Function2 function) {
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int placeholderId = GalleryFragment.PLACEHOLDER_ID;
        Function2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // A non-Number result makes the cast throw ClassCastException, and a Long or Double result
        // is narrowed by intValue.
        return ((Number) function.invoke(obj, obj2)).intValue();
    }
}

package va;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The name the code gives kotlin.collections.CollectionsKt; each member hands on to it.
 */
public final class m_2 {
    private m_2() {
    }

    /** sortedWith */
    public static List L(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toSet */
    public static Set S(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** joinToString (the last argument is Kotlin's default-argument mask) */
    public static String F(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }
}

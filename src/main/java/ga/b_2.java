package ga;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name the code gives kotlin.jvm.internal.Intrinsics; each member hands on to it (the value
 * comes second where the code passes the name first).
 */
public final class b_2 {
    private b_2() {
    }

    public static void n(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void m(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void C(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

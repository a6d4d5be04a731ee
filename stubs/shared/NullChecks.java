// Stand-in for kotlin.jvm.internal.Intrinsics under the name the code gives it; it hands on to
// them, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}

package v2;

import kotlin.text.StringsKt;

/** The file-name helper ProjectViewModel calls: a name without its extension (all of it when it has none). */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static String stripExtension(String filename) {
        return StringsKt.substringBeforeLast(filename, ".", filename);
    }
}

package mb;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The name the code gives kotlin.text.Charsets: a is UTF-8. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}

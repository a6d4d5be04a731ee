package m0;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** The name the code gives HtmlCompat's API 24 path: h hands on to fromHtml in the legacy mode. */
public final class m_2 {
    private m_2() {
    }

    public static Spanned h(String source) {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}

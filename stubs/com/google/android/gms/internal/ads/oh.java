// Stand-in for a Mobile Ads SDK flag (an obfuscated internal; no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package com.google.android.gms.internal.ads;

public final class oh {
    public static final oh j = new oh(Boolean.FALSE);

    private final Object value;

    public oh(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object m() {
        return value;
    }
}

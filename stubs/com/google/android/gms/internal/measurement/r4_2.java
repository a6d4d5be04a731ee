// Stand-in for Google Play services' phenotype ConfigurationContentLoader (an obfuscated internal;
// no served package holds it), as app.fetch.ComponentHolder (a library part no screen reaches) uses
// it.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class r4_2 {
    public static final String[] P = {"key", "value"};

    public final ContentResolver e;
    public final Uri x;

    public r4_2(ContentResolver resolver, Uri uri) {
        this.e = resolver;
        this.x = uri;
    }
}

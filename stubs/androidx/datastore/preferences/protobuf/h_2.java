// Stand-in for an R8-merged provider (an obfuscated internal; no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package androidx.datastore.preferences.protobuf;

import app.request.ValueProvider;

public final class h_2 implements ValueProvider {
    @Override
    public Object get() {
        return null;
    }
}

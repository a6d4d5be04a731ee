// Stand-in for the UMP SDK's Dagger component parts (the UMP SDK is not served), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.request;

import app.inject.ValueHolder;

public final class DelegateProvider implements ValueProvider {
    public final Object source;

    public DelegateProvider(Object source, int kind) {
        this.source = source;
    }

    public DelegateProvider(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        if (source instanceof ValueHolder) {
            return ((ValueHolder) source).value;
        }
        return source instanceof ValueProvider ? ((ValueProvider) source).get() : source;
    }
}

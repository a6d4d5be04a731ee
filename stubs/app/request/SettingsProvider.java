// Stand-in for the UMP SDK's Dagger component parts (the UMP SDK is not served), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.request;

import app.inject.ValueHolder;

public final class SettingsProvider implements ValueProvider {
    public SettingsProvider(ValueHolder application, ValueProvider appProvider) {
    }

    @Override
    public Object get() {
        return null;
    }
}

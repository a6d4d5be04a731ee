// Stand-in for the UMP SDK's Dagger component parts (the UMP SDK is not served), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.request;

import app.inject.ValueHolder;

public final class ConsentProvider implements ValueProvider {
    public ConsentProvider(ValueHolder application, ValueProvider defaultProvider, ValueProvider appProvider, ValueProvider sessionProvider,
            ValueProvider settingsProvider, AggregateProvider aggregateProvider, ValueProvider storeProvider) {
    }

    @Override
    public Object get() {
        return null;
    }
}

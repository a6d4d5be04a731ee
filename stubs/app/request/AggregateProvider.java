// Stand-in for the UMP SDK's Dagger component parts (the UMP SDK is not served), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.request;

public final class AggregateProvider implements ValueProvider {
    public AggregateProvider(ValueProvider storeProvider, FormProvider formProvider, ValueProvider appProvider) {
    }

    @Override
    public Object get() {
        return null;
    }
}

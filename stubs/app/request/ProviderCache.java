// Stand-in for the UMP SDK's Dagger component parts (the UMP SDK is not served); of gives the
// provider memoized (Dagger's DoubleCheck), as app.fetch.ComponentHolder (a library part no screen
// reaches) uses it.
package app.request;

public final class ProviderCache implements ValueProvider {
    private final ValueProvider delegate;
    private Object instance;
    private boolean made;

    private ProviderCache(ValueProvider delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider of(ValueProvider delegate) {
        return delegate instanceof ProviderCache ? delegate : new ProviderCache(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            // The delegate stays held after the first get, unlike Dagger's DoubleCheck.
            instance = delegate.get();
            made = true;
        }
        return instance;
    }
}

// Stand-in for the UMP SDK's Dagger component parts (the UMP SDK is not served), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.request;

public final class RequestComponent {
    public Object self;
    public Object applicationHolder;
    public Object appProvider;
    public Object defaultProvider;
    public Object sessionFactory;
    public Object sessionProvider;
    public Object settingsProvider;
    public Object storeProvider;
    public Object formProvider;
    public Object aggregateProvider;
    public Object consentProvider;
    public Object loaderProvider;
}

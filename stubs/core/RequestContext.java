// Stand-in for the UMP SDK's request builder state (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) names it.
package core;

public final class RequestContext {
    public Object factory;
    public Object activity;
    public Object debugSettings;
    public Object parameters;
}

// Stand-in for the UMP SDK's app info (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) fills it.
package app.request;

public final class AppInfo {
    public String packageName;
    public String appName;
    public String version;
}

// Stand-in for Crashlytics' settings request (Crashlytics is not served), as
// app.request.RequestHolder (a library part no screen reaches) reads it.
package settings;

public final class SettingsRequest {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public Object installIdProvider;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instanceId;
}

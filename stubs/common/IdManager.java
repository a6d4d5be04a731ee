// Stand-in for Crashlytics' IdManager (Crashlytics is not served), as app.request.RequestHolder (a
// library part no screen reaches) calls it.
package common;

public final class IdManager {
    private final InstallIds installIds;

    public IdManager(String crashlyticsInstallId) {
        this.installIds = new InstallIds(crashlyticsInstallId);
    }

    public InstallIds getInstallIds() {
        return installIds;
    }

    public static final class InstallIds {
        public final String crashlyticsInstallId;

        public InstallIds(String crashlyticsInstallId) {
            this.crashlyticsInstallId = crashlyticsInstallId;
        }
    }
}

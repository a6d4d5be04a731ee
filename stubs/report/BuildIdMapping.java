// Stand-in for Crashlytics' build-id mapping (Crashlytics is not served), as
// app.adapter.ModelAdapter (a library part no screen reaches) makes it.
package report;

public final class BuildIdMapping {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}

// Stand-in for Crashlytics' report file entry (Crashlytics is not served), as
// app.adapter.ModelAdapter (a library part no screen reaches) makes it.
package report;

public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}

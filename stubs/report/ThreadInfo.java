// Stand-in for Crashlytics' report thread (Crashlytics is not served), as app.adapter.ModelAdapter
// (a library part no screen reaches) makes it.
package report;

import java.util.List;

public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}

// Stand-in for Crashlytics' report model (Crashlytics is not served), as app.adapter.ModelAdapter
// (a library part no screen reaches) makes it.
package report;

import java.nio.charset.Charset;

public final class Report {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}

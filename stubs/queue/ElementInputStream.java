// Stand-in for Crashlytics' QueueFile element stream (Crashlytics is not served), as
// app.request.RequestHolder (a library part no screen reaches) reads it.
package queue;

import java.io.InputStream;

public abstract class ElementInputStream extends InputStream {
}

// Stand-in for Crashlytics' QueueFile element reader (Crashlytics is not served), as
// app.request.RequestHolder (a library part no screen reaches) implements it.
package queue;

import java.io.IOException;

public interface ElementReader {
    void readFully(ElementInputStream delegate, int length) throws IOException;
}

// Stand-in for the Tasks API's Task as the code names it, as app.fetch.ComponentHolder (a library
// part no screen reaches) uses it.
package app.tasks;

public interface PendingTask {
    boolean isSuccessful();

    Exception getException();
}

// Stand-in for the measurement service's ServiceBinder (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import android.os.RemoteException;

public interface ServiceBinder {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}

// Stand-in for Guava's MoreObjects.ToStringHelper (Guava is not on the class path), as
// app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package common;

import app.request.RequestHolder;

public final class ToStringHelper {
    public final String className;
    /** The chain of value holders (app.request.RequestHolder: next, extra) starts after head. */
    public final RequestHolder head = new RequestHolder();
    public Object tail = head;

    public ToStringHelper(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        // Names are never written here; Guava writes name=value for each value added with a name.
        for (Object holder = head.next; holder != null; holder = ((RequestHolder) holder).next) {
            builder.append(separator).append(((RequestHolder) holder).extra);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}

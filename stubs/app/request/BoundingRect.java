// Stand-in for the UMP SDK's display-cutout rectangle (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) fills it.
package app.request;

public final class BoundingRect {
    public int left;
    public int right;
    public int top;
    public int bottom;
}

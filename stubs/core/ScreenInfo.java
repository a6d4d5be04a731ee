// Stand-in for the UMP SDK's screen info (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) fills it.
package core;

import java.util.List;

public final class ScreenInfo {
    public final int kind;
    public int widthDp;
    public int heightDp;
    public double density;
    public List boundingRects;

    public ScreenInfo(int kind) {
        this.kind = kind;
    }
}

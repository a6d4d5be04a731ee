// Stand-in for ConcatAdapterController.WrapperAndLocalPosition of RecyclerView (package-private, so
// no served package reaches it), with only what android.support.v4.media.c_2 (a library part no
// screen reaches) uses: in use (e), wrapper (y), local position (x).
package n;

import e2.f0_2;

public final class a_2 {
    public boolean e;
    public f0_2 y;
    public int x;
}

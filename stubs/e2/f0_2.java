// Stand-in for RecyclerView's NestedAdapterWrapper (package-private in androidx.recyclerview, so no
// served package reaches it), with only what the ConcatAdapter controller inlined in
// android.support.v4.media.c_2 (a library part no screen reaches) uses: the wrapped adapter (c) and
// its cached item count (e).
package e2;

import androidx.recyclerview.widget.RecyclerView;

public final class f0_2 {
    public RecyclerView.Adapter c;
    public int e;
}

package e2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the code gives RecyclerView.Adapter: b() the item count, d() the view type, j() makes
 * a holder and i() binds one; each callback of the adapter hands on to them. g() hands on to
 * notifyItemRangeChanged.
 */
public abstract class o0_2 extends RecyclerView.Adapter<n1_2> {
    public abstract int b();

    public int d(int position) {
        return 0;
    }

    public abstract n1_2 j(RecyclerView parent, int viewType);

    public abstract void i(n1_2 holder, int position);

    public final void g(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public final int getItemCount() {
        return b();
    }

    @Override
    public final int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public final n1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return j((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(n1_2 holder, int position) {
        i(holder, position);
    }
}

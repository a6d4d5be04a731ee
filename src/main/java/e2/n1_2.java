package e2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The name the code gives RecyclerView.ViewHolder: a is its item view, c() its adapter position. */
public class n1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public n1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}

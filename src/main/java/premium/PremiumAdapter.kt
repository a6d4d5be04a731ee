/*
 * Binds each PremiumItem of a fixed list to one row, with the item count read from that same list
 * on every call.
 */
package premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumItem

/**
 * One row per premium benefit: its image (a link, loaded with Glide) and its first title.
 */
class PremiumAdapter(private val items: List<PremiumItem>) : RecyclerView.Adapter<PremiumAdapter.PremiumHolder>() {

    class PremiumHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once per holder and reused across binds.
         */
        val image: ImageView = view.findViewById(R.id.image_view_premium)
        val title: TextView = view.findViewById(R.id.text_view_premium)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PremiumHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_premium, parent, false))

    override fun onBindViewHolder(holder: PremiumHolder, position: Int) {
        // position indexes items directly, so it must lie within the list that getItemCount
        // reported.
        val item = items[position]
        holder.title.text = item.getTitleAt(0)
        // Glide.with(holder.image) ties the request to that view, so rebinding a recycled row
        // replaces the earlier load into it.
        Glide.with(holder.image).load(item.imageLink).into(holder.image)
    }

    override fun getItemCount() = items.size
}

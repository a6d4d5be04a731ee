/*
 * Adapts a single fixed row: getItemCount is always 1, so position 0 is the only one bound, and
 * the title and icon action both come from the constructor.
 */
package header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.setOnClickAction

/**
 * The one header row of the premium list: [title] and the premium icon, whose click runs [onIconClick].
 */
class TitleAdapter(private val title: String, private val onIconClick: () -> Unit) :
    RecyclerView.Adapter<TitleAdapter.TitleHolder>() {

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_view_title_premium)
        val icon: ImageView = view.findViewById(R.id.image_view_icon_premium)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_premium_title, parent, false))

    override fun onBindViewHolder(holder: TitleHolder, position: Int) {
        holder.title.text = title
        // The click action is set again on every bind, so a recycled holder keeps pointing at this
        // adapter's onIconClick.
        holder.icon.setOnClickAction(onIconClick)
    }

    override fun getItemCount() = 1
}

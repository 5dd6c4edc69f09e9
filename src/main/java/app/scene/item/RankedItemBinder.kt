/*
 * Inflates scenes_item_ranked for each row and fills it in onBindViewHolder: the icon from the
 * item's rank used as a drawable resource id, the name, and a status text chosen by priority. The
 * enabled flag is applied to each row at bind time, so a change shows only on rows bound
 * afterwards. Taps on the status text, not on the row, go to the listener with the holder's
 * adapter position.
 */
package app.scene.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.model.RankedItem
import app.ui.base.BaseRecyclerAdapter
import net.qiandroiddk.rufctssonar.R

/** A row of a ranked list: the app's icon and name, and its measured delay or, while unmeasured, the test button. */
class RankedItemBinder : BaseRecyclerAdapter<RankedItem, RankedItemBinder.Holder>() {

    /** The row shows as enabled (the landing header sets it). */
    var enabled = false

    var onItemClickListener: OnItemClickListener<RankedItem>?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvStatus: TextView = view.findViewById(R.id.tv_status)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.scenes_item_ranked, parent, false))

    override fun onBindViewHolder(holder: Holder, item: RankedItem) {
        val context = holder.itemView.context
        holder.ivIcon.setImageResource(item.rank)
        holder.tvName.text = item.name
        // A priority of -1 shows the test label; 0 or 45 is formatted into the delay string.
        holder.tvStatus.text = if (item.priority < 0) {
            context.getString(R.string.scenes_ranked_test)
        } else {
            context.getString(R.string.scenes_ranked_delay, item.priority)
        }
        holder.itemView.isEnabled = enabled
        holder.tvStatus.setOnClickListener {
            clickListener?.onItemClick(it, holder.adapterPosition, item)
        }
    }
}

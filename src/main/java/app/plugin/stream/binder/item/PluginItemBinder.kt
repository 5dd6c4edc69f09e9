/*
 * Gives each plugin row an empty FrameLayout and wires only its click; nothing of the item is
 * drawn.
 */
package app.plugin.stream.binder.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.plugin.stream.model.PluginItem
import com.drakeet.multitype.ItemViewBinder

/** Binds a plugin row of [fragment]'s list; a click on it goes to [onClick]. */
class PluginItemBinder(
    private val fragment: Fragment,
    private val onClick: (PluginItem) -> Unit,
) : ItemViewBinder<PluginItem, RecyclerView.ViewHolder>() {

    /**
     * Ignores inflater and parent; requireContext throws if the fragment is not attached.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(fragment.requireContext())) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: PluginItem) {
        // Reset on each bind so a recycled holder reports its current item.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

/*
 * Shows PlaylistHeader items as menu rows and reports debounced row clicks to the adapter's click
 * listener. Each holder sets its click handler once, when it is created, and looks up the current
 * position only when a click happens. bindData fills the binding and, for type 0, shows the
 * dedicated icon in place of the indicator.
 */
package app.mine.ui.apk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.databinding.MineItemMenuApkBinding
import app.mine.model.PlaylistHeader
import app.nav.ext.onClickDebounced
import app.ui.base.binding.BaseBindingAdapter

class ApkAdapter : BaseBindingAdapter<PlaylistHeader>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ApkViewHolder(inflater.inflate(R.layout.mine_item_menu_apk, group, false))
    }

    inner class ApkViewHolder(view: View) : BaseBindingAdapter<PlaylistHeader>.BindingViewHolder(view) {
        init {
            view.onClickDebounced { clicked ->
                val position = bindingAdapterPosition
                // NO_POSITION appears while the row is detached or waiting for layout, and
                // indexing adapter.data with it would throw.
                if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                clickListener?.onItemClick(clicked, position, adapter.data[position] as PlaylistHeader)
            }
        }

        override fun bindData(data: PlaylistHeader) {
            data as PlaylistHeader
            (binding as MineItemMenuApkBinding).run {
                bind(data)
                when (data.type) {
                    // Type 0 swaps the default indicator for the dedicated icon
                    0 -> {
                        indicator.visibility = View.GONE
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.mine_icon_god_of_wealth)
                    }

                    else -> Unit
                }
            }
        }
    }
}

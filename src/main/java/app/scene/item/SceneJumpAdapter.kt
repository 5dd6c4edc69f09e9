/*
 * Shows the scene jump menu rows for session-state records and forwards debounced row clicks to
 * the adapter's click listener. onCreateViewHolder inflates each row into a JumpViewHolder. The
 * holder's init wires the click handler, and its bindData fills the row from the scene that
 * ScenesManager finds for the record's type. Items are cast to SessionState both when a row is
 * bound and when it is clicked, so any other StateRecord subtype at those positions throws
 * ClassCastException.
 */
package app.scene.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.cache.model.SessionState
import app.cache.model.StateRecord
import app.nav.ext.onClickDebounced
import app.scene.R
import app.scene.databinding.SceneItemHolder
import app.ui.base.binding.BaseBindingAdapter
import app.util.reflect.HashUtils
import app.util.text.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * Adapter for the scene jump menu items.
 */
class SceneJumpAdapter : BaseBindingAdapter<StateRecord>() {

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    val itemView: View = inflater.inflate(R.layout.scenes_item_menu_jump, parent, false)
    return JumpViewHolder(itemView)
  }

  inner class JumpViewHolder(itemView: View) : BindingViewHolder(itemView) {
    init {
      itemView.onClickDebounced {
        if (clickListener != null) {
          val position = bindingAdapterPosition
          // NO_POSITION means the row is being removed or its position is not yet known, so
          // indexing items with it would be invalid.
          if (position == RecyclerView.NO_POSITION) return@onClickDebounced
          clickListener!!.onItemClick(it, position, adapter.items[position] as SessionState)
        }
      }
    }

    override fun bindData(data: StateRecord) {
      data as SessionState
      val holder = binding as SceneItemHolder
      holder.bind(data)
      val scene = ScenesManager.instance.findScene(data.type)
      // When no scene matches the record's type, only the title text is set.
      if (scene == null) {
        holder.titleView.text = StringDecoder.decode(byteArrayOf(), 37)
      } else {
        holder.iconView.setImageResource(data.getIconRes)
        holder.titleView.text = scene.info().title
        holder.subtitleView.text = scene.info().subtitle
        val lp = holder.container.layoutParams as RecyclerView.LayoutParams
        var topMargin = 0
        // Only the first scene item in the list gets a top margin of 8dp
        val isFirst = adapterItems?.firstOrNull { it is SessionState } == data
        if (isFirst) {
          val resources = AppComponentHolder.baseAppComponent.context().resources
          // Converts 8dp to pixels; the added 0.5 rounds to the nearest pixel, e.g. density 2.75
          // gives 22 + 0.5 = 22.5, which truncates to 22.
          topMargin = (8 * HashUtils.getMetrics(byteArrayOf(), 115, resources).density + 0.5f).toInt()
        }
        // The margin is assigned on every bind, so a recycled holder that was first no longer
        // keeps the margin.
        lp.topMargin = topMargin
      }
    }
  }
}

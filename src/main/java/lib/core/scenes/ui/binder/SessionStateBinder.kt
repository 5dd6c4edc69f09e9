/*
 * Builds SessionState rows from cleanup_item_menu_home: each holder installs its debounced click
 * handler once, when created, and bindData fills the icon and the scene's name for every item
 * bound to it.
 */
package lib.core.scenes.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.model.SessionState
import app.core.cleanup.main.databinding.CleanupItemBinding
import app.nav.ext.onClickDebounced
import app.ui.base.binding.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import net.qiandroiddk.rufctssonar.R

/** A home category entry: its icon and its scene's name; a click goes to the click listener. */
class SessionStateBinder : BaseBindingAdapter<SessionState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        StateHolder(inflater.inflate(R.layout.cleanup_item_menu_home, parent, false))

    inner class StateHolder(view: View) : BindingViewHolder(view) {
        init {
            view.onClickDebounced {
                // The item is read at click time from layoutPosition, so the listener gets the
                // row's current item; with no listener set, the click does nothing.
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as SessionState)
            }
        }

        override fun bindData(item: SessionState) {
            // The row's binding must be a CleanupItemBinding, or this cast throws
            // ClassCastException.
            val binding = binding as CleanupItemBinding
            binding.iconImage.setImageResource(item.getIconRes)
            // A type that ScenesManager cannot find leaves the name empty instead of failing.
            binding.nameText.text = ScenesManager.getInstance().findScene(item.type)?.name ?: ""
        }
    }
}

/*
 * Binds each StateRecord menu row to the cleanup_item_menu_chara layout and sends debounced
 * clicks, with the row's position and item, to the adapter's click listener. Each bind looks up a
 * scene by the record's type. When a scene exists, its title and description replace the record's
 * own. The icon comes from extraState in both the scene case and the ToolItem case.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.cache.model.StateRecord
import app.tools.model.item.ToolItem
import app.cleaner.cleanup.module.R
import app.cleaner.cleanup.module.databinding.AdStateTracker
import app.ui.base.binding.BaseBindingAdapter
import app.nav.ext.onClickDebounced

/**
 * 菜单项：图标、标题与描述，有对应场景时标题与描述取自场景
 */
class CleanupCharaAdapter : BaseBindingAdapter<StateRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_menu_chara, group, false)
        return CharaViewHolder(view)
    }

    /**
     * The click handler is attached once per holder. It reads the position when the click happens,
     * so it stays correct after the holder is rebound to another item.
     */
    inner class CharaViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.onClickDebounced {
                val position = bindingAdapterPosition
                // The position is NO_POSITION when the row was removed or the data changed before
                // layout. Returning early avoids indexing items with -1.
                if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                clickListener?.onItemClick(it, position, adapter.items[position] as StateRecord)
            }
        }

        override fun bindData(bean: StateRecord) {
            val scenes = ScenesManager.instance.getScenes(bean.type);
            // Without a scene, only a ToolItem supplies its own icon, title and description. Any
            // other record gets a fixed title from the helper call.
            if (scenes == null) {
                if (bean is ToolItem) {
                    (binding as AdStateTracker).iconView.setImageResource(bean.extraState);
                    (binding as AdStateTracker).titleView.text = (bean.title);
                    (binding as AdStateTracker).descView.text = (bean.desc);
                } else {
                    (binding as AdStateTracker).titleView.text = (oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 188));
                }
            } else {
                (binding as AdStateTracker).iconView.setImageResource(bean.extraState);
                (binding as AdStateTracker).titleView.text = (scenes.sceneInfo().title);
                (binding as AdStateTracker).descView.text = (scenes.sceneInfo().desc);
                val iconUrl = scenes.sceneInfo().iconUrl;
            }
        }

    }

}

/*
 * Binds StateRecord rows to the cleanup_item_menu_home_plus layout and sends debounced clicks,
 * with the position and item, to the adapter's click listener. Binding sets only the title and
 * description, never the icon. A scene registered for the record's type supplies them first.
 * Otherwise a ToolItem supplies its own, and any other record gets a fixed title. Types 2 and 22
 * then have their description replaced.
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
import app.cleaner.cleanup.module.databinding.AdRequestContext
import app.ui.base.binding.BaseBindingAdapter
import app.nav.ext.onClickDebounced

/**
 * 首页菜单项：有对应场景时显示场景的标题与描述，否则显示工具项的内容
 */
class CleanupHomePlusAdapter : BaseBindingAdapter<StateRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_menu_home_plus, group, false)
        return HomePlusViewHolder(view)
    }

    inner class HomePlusViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.onClickDebounced {
                val position = bindingAdapterPosition
                // The position is NO_POSITION when the row is gone or the data is pending a layout
                // pass. Skipping the click keeps -1 from indexing items.
                if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                clickListener?.onItemClick(it, position, adapter.items[position] as StateRecord)
            }
        }

        override fun bindData(bean: StateRecord) {
            val scenes = ScenesManager.instance.getScenes(bean.type);

            // The scene lookup takes priority. A ToolItem's own text is used only when no scene is
            // registered for its type.
            if (scenes == null) {
                if (bean is ToolItem) {
                    (binding as AdRequestContext).titleView.text = (bean.title);
                    (binding as AdRequestContext).descView.text = (bean.desc);
                } else {
                    (binding as AdRequestContext).titleView.text = (oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 233));
                }
            } else {
                (binding as AdRequestContext).titleView.text = (scenes.sceneInfo().title);
                (binding as AdRequestContext).descView.text = (scenes.sceneInfo().desc);
                val iconUrl = scenes.sceneInfo().iconUrl;
            }

            // This runs after the branch above, so for types 2 and 22 the fixed text overrides the
            // scene's or tool's description. For example, a type 22 record with a scene still
            // shows this text. All other types keep the description set above.
            when (bean.type) {
                2-> (binding as AdRequestContext).descView.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 79);
                22-> (binding as AdRequestContext).descView.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 78);
            };
        }

    }

}

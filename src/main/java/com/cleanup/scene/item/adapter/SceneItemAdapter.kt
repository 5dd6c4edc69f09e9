/*
 * Recycler adapter for recommended scenes. Each row inflates the menu item layout and shows the
 * guide's name and its scene's description, and a debounced click reports the clicked view, the
 * position and that row's item to the click listener.
 */
package com.cleanup.scene.item.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nav.ext.onClickDebounced
import app.ui.base.binding.BaseBindingAdapter
import common.clean.module.databinding.CleanupItemMenuBinding
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import scene.base.SceneGuide

// 推荐场景条目：场景名与说明，点击回调条目点击监听
class SceneItemAdapter : BaseBindingAdapter<SceneGuide>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        SceneHolder(inflater.inflate(LayoutIds.cleanup_item_menu, parent, false))

    inner class SceneHolder(view: View) : BindingViewHolder(view) {
        init {
            view.onClickDebounced { clicked ->
                val position = layoutPosition
                clickListener?.onItemClick(clicked, position, adapter.items[position] as SceneGuide)
            }
        }

        override fun bindData(item: SceneGuide) {
            val binding = binding as CleanupItemMenuBinding
            binding.tvTitle.text = item.name
            binding.tvSubtitle.text = item.scene().desc
        }
    }
}

/*
 * Shows one NamedAction per row. onCreateViewHolder inflates the task layout without attaching it
 * to the parent. bindData writes the label and chooses an indicator from the action's revision.
 */
package app.scene.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cache.model.NamedAction
import app.databinding.TaskBinding
import app.ui.base.binding.BaseBindingAdapter

/**
 * @desc:任务代理类
 */
class TaskDelegate : BaseBindingAdapter<NamedAction>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return TaskViewHolder(inflater.inflate(R.layout.scenes_item_task, parent, false))
    }

    inner class TaskViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(data: NamedAction) {
            (binding as TaskBinding).apply {
                tvLabel.text = data.label
                // At most one indicator ends up visible: revision 2 shows textIndicator, 3 shows
                // urlIndicator, and any other value hides both. Every branch sets both views, so a
                // recycled holder never keeps an indicator from an earlier row.
                when (data.revision) {
                    2 -> {
                        urlIndicator.visibility = View.GONE
                        textIndicator.visibility = View.VISIBLE
                    }
                    3 -> {
                        urlIndicator.visibility = View.VISIBLE
                        textIndicator.visibility = View.GONE
                    }
                    else -> {
                        urlIndicator.visibility = View.GONE
                        textIndicator.visibility = View.GONE
                    }
                }
            }
        }
    }
}

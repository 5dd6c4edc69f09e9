/*
 * Supplies list rows that show a named action and a state indicator. onCreateViewHolder inflates
 * the row and caches the name, icon and progress views, and onBindViewHolder sets the name and
 * picks whether the icon or the progress bar is visible from the action's state.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import net.qiandroiddk.rufctssonar.R.id as ResourceIds
import app.cache.model.NamedAction
import app.widget.list.ItemBinder

class TaskSceneAdapter : ItemBinder() {

    inner class TaskViewHolder(view: View) : ViewHolder(view) {
        val nameText: TextView = view.findViewById(ResourceIds.task_name_tv)
        val stateIcon: ImageView = view.findViewById(ResourceIds.task_state_iv)
        val stateProgress: ProgressBar = view.findViewById(ResourceIds.task_state_pb)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        holder as TaskViewHolder
        val task = item as NamedAction
        holder.nameText.text = task.name
        // Every branch sets both visibilities because holders are reused, so a row must not keep
        // the previous item's indicator. Only state 3 shows the icon; 2 or any other value shows
        // the progress bar.
        when (task.state) {
            2 -> holder.run {
                stateIcon.visibility = View.GONE
                stateProgress.visibility = View.VISIBLE
            }
            3 -> holder.run {
                stateIcon.visibility = View.VISIBLE
                stateProgress.visibility = View.GONE
            }
            else -> holder.run {
                stateIcon.visibility = View.GONE
                stateProgress.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.nf_item_scenes_task, parent, false)
        return TaskViewHolder(view)
    }
}

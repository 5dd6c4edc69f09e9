/*
 * Binds a set of installed apps into rows. Each row's check state is kept in the activity-scoped
 * AppManagerViewModel, keyed by app key, rather than in the rows. That way states survive
 * rebinding and are shared with other pages of the same activity. A position picks an app by the
 * set's iteration order. updateSelectedSize pushes the summed size of checked apps into sizeData,
 * and reload starts a system uninstall screen for each checked app.
 */
package app.cleanup.appmanager.adapter

import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.viewmodel.appmanager.AppManagerViewModel
import app.model.AppInfo
import net.qiandroiddk.rufctssonar.R

/**
 * 应用管理列表：图标、名称、大小（showSize 时）和勾选框；勾选的应用可一起卸载
 */
class AppManagerAdapter(
    var apps: Set<AppInfo>,
    private val activity: FragmentActivity,
    private val showSize: Boolean
) : RecyclerView.Adapter<AppManagerAdapter.AppViewHolder>() {

    interface OnAppCheckedListener {
        fun onItemChecked(position: Int)
    }

    /**
     * For click-style listeners, a checkbox change is routed to onItemClick unless it is
     * overridden.
     */
    interface OnItemClickListener : OnAppCheckedListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
        override fun onItemChecked(position: Int) = onItemClick(position)
    }

    val viewModel = ViewModelProvider(activity)[AppManagerViewModel::class.java]

    var listener: OnAppCheckedListener? = null
        private set

    /**
     * Sums over every app in the set, checked or not.
     */
    val totalSize: Long
        get() = apps.sumOf { it.fileSize }

    @JvmName("setAppListener")
    fun setListener(listener: OnAppCheckedListener) {
        this.listener = listener
    }

    fun updateApps(apps: Set<AppInfo>) {
        this.apps = apps
        notifyDataSetChanged()
    }

    // 汇总勾选应用的大小
    fun updateSelectedSize() {
        // Only keys mapped to true count; unchecked or never-seen apps add nothing. With nothing
        // checked the value is 0.
        viewModel.sizeData.value = apps.filter { viewModel.checkedStates[it.key] == true }.sumOf { it.fileSize }
    }

    // 卸载勾选的应用
    fun reload() {
        for (app in apps) {
            if (viewModel.checkedStates[app.key] == true) {
                // One ACTION_DELETE intent per checked app, so the user confirms each uninstall
                // separately.
                activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.key)))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cleanup_item_app_manager, parent, false))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // elementAt walks the set from the start, so binding a row costs time in proportion to its
        // position.
        val app = apps.elementAt(position)
        holder.icon.setImageDrawable(app.icon)
        holder.name.text = app.name
        holder.size.visibility = if (showSize) View.VISIBLE else View.GONE
        holder.size.text = Formatter.formatShortFileSize(activity, app.fileSize)
        // The old listener is detached first so that setting isChecked on a recycled row doesn't
        // fire the previous row's callback.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = viewModel.checkedStates[app.key] == true
        holder.checkBox.setOnCheckedChangeListener(ItemCheckListener(this, position))
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
    }

    override fun getItemCount(): Int = apps.size

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name)
        val size: TextView = view.findViewById(R.id.size)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
    }
}

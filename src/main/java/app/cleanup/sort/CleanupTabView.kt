/*
 * A tab view showing a title and an arrow icon, which owns a sort popup. setupWithTabLayout fills
 * the popup's list from TabData. showPopup opens the popup below the tab and turns the arrow up.
 * The popup's dismiss listener turns the arrow back down.
 */
package app.cleanup.sort

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import net.qiandroiddk.rufctssonar.R.id as ViewIds
import app.model2.Tag
import app.base.di.AppComponentHolder

/**
 * Cleanup tab view
 */
class CleanupTabView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    var tabNameView: TextView? = null
    var expandIcon: ImageView? = null
    var popup: SortPopupWindow? = null
    var data: TabData? = null

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.cleanup_tabs, this, true)
        tabNameView = view.findViewById(ViewIds.tab_name)
        expandIcon = view.findViewById(ViewIds.expand_icon)
        popup = SortPopupWindow(context)
        // Registered here so that closing the popup resets the arrow that showPopup turns up.
        popup!!.setOnDismissListener(ArrowResetListener(this))
    }

    fun showPopup() {
        if (popup != null) {
            val r =
                AppComponentHolder.baseAppComponent.context().resources
            // The y-offset converts 18 dp to pixels, rounded to nearest: at density 2.0, 18*2+0.5
            // = 36.5 truncates to 36.
            popup!!.showAsDropDown(
                this, 0, 0
                        + (18.0f * r.displayMetrics.density + 0.5f).toInt()
            )
        }
        if (expandIcon != null) {
            expandIcon!!.setBackgroundResource(CleanupResources.cleanup_icon_arrow_up_white)
        }
    }

    /**
     * A null data clears the title text and leaves the popup's earlier items in place.
     */
    fun setupWithTabLayout(data: TabData?) {
        this.data = data
        if (tabNameView != null) {
            tabNameView!!.text = data?.title
        }
        if (data != null) {
            val items = data.items
            if (popup != null) {
                popup!!.adapter.items = items
                popup!!.adapter.notifyDataSetChanged()
            }
        }
    }

    data class TabData(
        var title: String,
        var items: List<Tag>
    )
}

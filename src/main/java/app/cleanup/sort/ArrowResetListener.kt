/*
 * When the popup it listens to closes, sets the tab's expand arrow back to its downward image.
 */
package app.cleanup.sort

import android.widget.PopupWindow
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources

class ArrowResetListener(val tabView: CleanupTabView) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        if (tabView.expandIcon != null) {
            tabView.expandIcon!!.setBackgroundResource(CleanupResources.cleanup_icon_arrow_down_white)
        }
    }
}

/*
 * Holds one media cell's badge, thumbnail, checkbox and info text, each found by id once when the
 * binding is built.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_item_media_child: one media cell
class CleanupItemMediaChildBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val badge: View = root.findViewById(R.id.badge)
    val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    val checkBox: ImageView = root.findViewById(R.id.checkBox)
    val infoText: TextView = root.findViewById(R.id.infoText)
    /**
     * ivSelect is a getter for checkBox, so both names reach the same image view.
     */
    val ivSelect: ImageView get() = checkBox

    /**
     * Nothing is bound, so these hooks do nothing.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

/*
 * Holds one junk class row's checkbox image, title and size text, each found by id once when the
 * binding is built.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_item_junk_classify: one junk class row
class CleanupItemJunkClassifyBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * The checkbox is an ImageView, so its checked look is whatever image the caller sets.
     */
    val checkBox: ImageView = root.findViewById(R.id.checkBox)
    val title: TextView = root.findViewById(R.id.title)
    val sizeText: TextView = root.findViewById(R.id.sizeText)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

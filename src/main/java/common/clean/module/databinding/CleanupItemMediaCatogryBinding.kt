/*
 * Holds a media group header's arrow, expand area and title, each found by id once when the
 * binding is built.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_item_media_catogry: a media group header
class CleanupItemMediaCatogryBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * A missing id makes construction throw, because each field is declared non-null.
     */
    val arrow: ImageView = root.findViewById(R.id.arrow)
    val expandView: View = root.findViewById(R.id.expandView)
    val title: TextView = root.findViewById(R.id.title)

    /**
     * No data is bound, so these hooks are no-ops.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

/*
 * Finds the preview pager, its two top buttons, the delete button and the index and time texts by
 * id once. It stubs out the data-binding machinery, so the binding only holds view references and
 * runs no binding expressions.
 */
package app.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_activity_preview: the recycle-bin preview pager
class ActivityPreviewBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val closeButton: TextView = root.findViewById(R.id.closeButton)
    val rightButton: TextView = root.findViewById(R.id.rightButton)
    val deleteButton: ImageView = root.findViewById(R.id.deleteButton)
    val indexText: TextView = root.findViewById(R.id.indexText)
    val timeText: TextView = root.findViewById(R.id.timeText)

    /**
     * No variables are bound, so invalidating and executing have nothing to do and no bindings are
     * ever pending.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    /**
     * Returning false reports that no observed field change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

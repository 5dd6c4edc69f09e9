/*
 * Holds one recycled item's views, found by id once: container frame, thumbnail, overlay, checkbox
 * image and size text. The data-binding overrides are empty because no variables are bound.
 */
package app.gallery.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_item_recycled: one recycled item
class RecycledItemBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val container: FrameLayout = root.findViewById(R.id.container)
    val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    val overlay: ImageView = root.findViewById(R.id.overlay)
    /**
     * checkbox is an ImageView, so its checked look comes from the image it is given, not from a
     * checked state.
     */
    val checkbox: ImageView = root.findViewById(R.id.checkbox)
    val sizeText: TextView = root.findViewById(R.id.sizeText)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

/*
 * Gives one preview page its image and overlay views by id at construction. With no variables and
 * empty hooks, pending-binding checks always find nothing, so callers set the images themselves.
 */
package app.feature.cleanup.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_item_gallery_preview: one swipe-gallery page
class ItemGalleryPreviewBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val imageView: ImageView = root.findViewById(R.id.imageView)
    val overlay: ImageView = root.findViewById(R.id.overlay)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

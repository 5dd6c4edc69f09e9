/*
 * Exposes one preview page's thumbnail and overlay images, found by id at construction. The
 * data-binding hooks are stubbed because nothing is bound.
 */
package app.gallery.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_item_gallery_preview: one preview page
class GalleryPreviewBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    val overlay: ImageView = root.findViewById(R.id.overlay)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

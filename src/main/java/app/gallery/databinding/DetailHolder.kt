/*
 * Holds the swipe gallery screen's views, found by id once: the preview list, the thumbnail list,
 * the empty and value texts, and the back and share buttons. GalleryActivity fills valueText with
 * the photo count.
 */
package app.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_activity_gallery: the swipe gallery screen
class DetailHolder(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val previewList: RecyclerView = root.findViewById(R.id.previewList)
    val thumbnailList: RecyclerView = root.findViewById(R.id.thumbnailList)
    val emptyText: TextView = root.findViewById(R.id.emptyText)
    val valueText: TextView = root.findViewById(R.id.valueText)
    val backButton: ImageView = root.findViewById(R.id.backButton)
    val shareButton: TextView = root.findViewById(R.id.shareButton)

    /**
     * With nothing bound, these overrides keep the data-binding base inert: nothing to invalidate,
     * execute or observe.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

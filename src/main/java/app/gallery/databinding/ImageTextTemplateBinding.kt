/*
 * Gives the video dialog's VideoView as its only view, found by id at construction. The binding
 * hooks do nothing because the layout binds no variables.
 */
package app.gallery.databinding

import android.view.View
import android.widget.VideoView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_dialog_video: the video dialog
class ImageTextTemplateBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val videoView: VideoView = root.findViewById(R.id.videoView)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

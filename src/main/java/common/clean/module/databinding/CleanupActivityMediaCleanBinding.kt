/*
 * Looks up the media clean screen's toolbar and action view once, when the binding is built, and
 * exposes them as fields; nothing is bound through data binding.
 */
package common.clean.module.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_activity_media_clean: the image/video/document clean screen
class CleanupActivityMediaCleanBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * The toolbar is wrapped in a small holder, so callers reach it as titleBar.toolbar.
     */
    val titleBar = TitleBarBinding(root.findViewById(R.id.toolbar))
    val actionView: View = root.findViewById(R.id.actionView)

    /** The included title bar layout. */
    class TitleBarBinding(val toolbar: Toolbar)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

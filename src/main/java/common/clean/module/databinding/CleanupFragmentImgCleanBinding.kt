/*
 * Finds the image clean page's two buttons once, at construction, and exposes them as fields.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_fragment_img_clean: the image clean page
class CleanupFragmentImgCleanBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    val primaryButton: TextView = root.findViewById(R.id.primaryButton)
    val secondaryButton: TextView = root.findViewById(R.id.secondaryButton)
    /**
     * titleView and subtitleView are getters that return primaryButton and secondaryButton, so
     * text set through either name lands on the buttons.
     */
    val titleView: TextView get() = primaryButton
    val subtitleView: TextView get() = secondaryButton

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

/*
 * Finds the dialog's title, message, confirm and cancel text views once, when the binding is
 * built, so callers set text and listeners on them directly.
 */
package common.clean.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_dialog_normal: the confirm dialog
class CleanupDialogNormalBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * The fields are non-null, so a layout missing any of these ids makes construction throw.
     */
    val titleText: TextView = root.findViewById(R.id.dialog_title)
    val messageText: TextView = root.findViewById(R.id.dialog_message)
    val confirmButton: TextView = root.findViewById(R.id.dialog_confirm)
    val cancelButton: TextView = root.findViewById(R.id.dialog_cancel)

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}

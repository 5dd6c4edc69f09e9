/*
 * Returns the binding of an already inflated view, cast to whichever binding type the caller
 * names.
 */
package lib.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingUtils {
    fun <T : ViewDataBinding> bind(view: View): T? = DataBindingUtil.bind(view)
}

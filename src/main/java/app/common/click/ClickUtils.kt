/*
 * Both methods forward to the same onClickDebounced extension, so they behave identically.
 */
package app.common.click

import android.view.View
import app.nav.ext.onClickDebounced

object ClickUtils {
    // 防抖点击
    fun setSingleClickListener(view: View, action: (View) -> Unit) = view.onClickDebounced(action)

    fun onClickDebounced(view: View, action: (View) -> Unit) = view.onClickDebounced(action)
}

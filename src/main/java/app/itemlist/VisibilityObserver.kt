/*
 * Reacts to an observed Boolean: true shows the panel via HashUtils, and false hides the panel
 * root only while its label is visible.
 */
package app.itemlist

import android.view.View
import app.common.view.util.HashUtils
import androidx.lifecycle.Observer

class VisibilityObserver<T>(val viewModel: JunkFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        // A null value fails this cast.
        val visible = value as Boolean

        if (visible) {
            HashUtils.applyVisibility(byteArrayOf(), 23, viewModel.getBinding().panel.root, 0)
        } else if (viewModel.getBinding().panel.label.visibility == View.VISIBLE) {
            viewModel.getBinding().panel.root.visibility = View.INVISIBLE
        }
    }
}

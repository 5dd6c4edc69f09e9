/*
 * Restyles the holder's title and subtitle views from an observed list. An empty list dims both to
 * half opacity and gives them one pair of texts. Any other list restores full opacity with another
 * pair.
 */
package app.cylelor.ui

import app.util.view.helper.HashUtils
import androidx.lifecycle.Observer

class EmptyStateObserver<T>(val holder: ImageCleanFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        // This cast throws for a null value or a value that is not a list.
        if ((value as List<*>).isEmpty()) {
            with(ImageCleanFragment.Companion.bindingOf(holder).titleView) {
                HashUtils.applyText(byteArrayOf(), 2, (this), false)
                alpha = 0.5f
            }
            with(ImageCleanFragment.Companion.bindingOf(holder).subtitleView) {
                HashUtils.applyText(byteArrayOf(), 135, (this), false)
                alpha = 0.5f
            }
        } else {
            with(ImageCleanFragment.Companion.bindingOf(holder).titleView) {
                HashUtils.applyText(byteArrayOf(), 84, (this), true)
                alpha = 1.0f
            }
            with(ImageCleanFragment.Companion.bindingOf(holder).subtitleView) {
                HashUtils.applyText(byteArrayOf(), 63, (this), true)
                alpha = 1.0f
            }
        }
    }
}

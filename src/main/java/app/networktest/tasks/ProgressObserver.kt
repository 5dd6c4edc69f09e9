/*
 * Treats each observed value as a Boolean and updates the fragment's status views from it.
 */
package app.networktest.tasks

import android.view.View
import base.util.HashUtils
import androidx.lifecycle.Observer

class ProgressObserver<T>(val fragment: NetworkTestFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val useAudio = t as Boolean
        if (HashUtils.check(byteArrayOf(26, 110), 115, useAudio)) {
            HashUtils.call(byteArrayOf(), 21, fragment.binding.statusLayout.statusText, 0)
        } else {
            // When the check fails, the indicator is hidden only while the status text is visible.
            if (fragment.binding.statusLayout.statusText.visibility == View.VISIBLE) {
                fragment.binding.statusLayout.indicatorView.visibility = View.INVISIBLE
            }
        }
    }
}

/*
 * Waits for one layout pass, then, if the fragment is still visible, shows the finger helper over
 * the action button inside the root layout and keeps the returned view in highlightView.
 */
package app.scenes.listener

import android.view.View

import com.tz.gg.zz.utils.FingerHelper

class LayoutChangeListener(val owner: PreInstallScenesFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so this runs only once.
        v.removeOnLayoutChangeListener(this)
        if (owner.isVisible) {
            val helper: FingerHelper = owner.fingerHelperLazy.value
            owner.highlightView = helper.showAt(
                owner.binding.rootLayout,
                owner.binding.actionButton,
                imageSize = 130f
            )
        }
    }
}

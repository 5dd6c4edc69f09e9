/*
 * Places the finger pointer on the action button after a layout pass, for the case where the
 * button had no final size when the fragment first became visible.
 */
package app.ui.scenes.pre

import android.view.View
import com.tz.gg.zz.utils.FingerHelper
import app.ui.binding.layout.ScenesPreBinding

class ScenesLayoutChangeListener(val fragment: ScenesFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        // Unregistering first means later layout passes do not add another pointer.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            val helper: FingerHelper = fragment.fingerHelperLazy.value
            fragment.fingerView = helper.showAt(
                (fragment.binding as ScenesPreBinding).fingerContainer,
                (fragment.binding as ScenesPreBinding).actionButton,
                imageSize = 130f,
            )
        }
    }

}

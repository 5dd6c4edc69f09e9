/*
 * One-shot layout listener that, after the observed view's first layout change, anchors the close
 * button within the root layout using offsets derived from the button's width.
 */
package mirorio.fragment.internal

import android.view.View
import app.game.core.common.support.ViewAnchorHelper
import app.game.core.mirorio.databinding.FragmentMirorioBinding
import base.common.util.ext.dp
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchLayoutListener(val fragment: MirorioFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.run {
            // The listener is removed first so the anchoring runs only once, even if later layouts
            // occur.
            removeOnLayoutChangeListener(this@ScratchLayoutListener)
            val centerX: Int = (fragment.bindingHolder as FragmentMirorioBinding).binding.closeButton.width / 2
            fragment.requireActivity().run {
                // Half the button width minus 40dp; for example, a 200px button at density 2 gives
                // 100 - 80 = 20px, and narrow buttons give a negative offset.
                val textLeft: Int = centerX - dp(40)
                val textRight: Int = fragment.requireActivity().dp(10)
                (fragment.stateHolder.value as ViewAnchorHelper).run {
                    (fragment.bindingHolder as FragmentMirorioBinding).binding.run {
                        bindView(
                            rootLayout,
                            closeButton,
                            textLeft,
                            textRight
                        )
                    }
                }
            }
        }
    }
}

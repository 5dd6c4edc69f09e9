/*
 * Dialog content that inflates a guide layout and sends taps on its image through a debounced
 * handler to the optional listener. The other overrides give the dialog host a fixed width,
 * height, theme and animation.
 */
package app.hotsearch.ui

import android.view.LayoutInflater
import android.view.View
import app.nav.ext.onClickDebounced
import com.app.tools.board.databinding.GuideItemBinding
import o0oooO0o.Oooo0o0.oO0ooO0o.dialogstyle.DialogContent

class GuideItem(val onClickListener: View.OnClickListener?) : DialogContent {

    override fun createView(layoutInflater: LayoutInflater): View {
        val binding = GuideItemBinding.inflate(
            /* inflater = */ layoutInflater,
            /* parent = */ null,
            /* attachToParent = */ false
        )
        // When onClickListener is null, the tap is accepted but does nothing.
        binding.ivGuide.onClickDebounced {
            onClickListener?.onClick(it)
        }
        return binding.root
    }

    override fun getWidth(): Int = -18

    override fun getHeight(): Int = 90

    override fun getTheme(): Int {
        return 48
    }

    override fun getAnimation(): Int = 4

}

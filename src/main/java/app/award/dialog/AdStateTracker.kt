/*
 * Listens for a layout change and reacts only to the first one, because it removes itself straight
 * away. It then adds an overlay to the gift dialog's root layout, anchored on the action button,
 * using a padding and margin taken from the button's laid-out width.
 */
package app.award.dialog

import android.view.View
import app.animation.transition.OverlayOptions
import app.shared.common.core.databinding.LibcommonFragmentGiftBigDialogBinding as GiftBigDialogBinding
import app.util.DensityUtils

class AdStateTracker(val fragment: DownloadHost) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaching before any work means the overlay is added once; later relayouts do not stack
        // more overlays.
        view.removeOnLayoutChangeListener(this)
        // Half the button width minus 40dp; e.g. a 300px button, with 40dp at 80px, gives 150 - 80
        // = 70px, and a button narrower than 80dp gives a negative value.
        val dialogPadding: Int =
            (fragment.getBinding() as GiftBigDialogBinding).actionButton.getWidth() / 2 - DensityUtils.dpToPx(
                fragment.requireActivity(),
                40
            )
        val margin: Int = DensityUtils.dpToPx(fragment.requireActivity(), 10)
        (fragment.overlayOptions.value as OverlayOptions).addOverlay(
            (fragment.getBinding() as GiftBigDialogBinding).rootLayout, (fragment.getBinding() as GiftBigDialogBinding).actionButton, dialogPadding, margin
        )
    }
}

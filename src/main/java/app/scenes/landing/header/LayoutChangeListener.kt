/*
 * Reacts to the next layout change of a view by replacing the report fragment's header view with a
 * new one that the fragment's helper animates between the top and bottom layouts.
 */
package app.scenes.landing.header

import android.view.View
import app.base.util.HashUtils
import app.base.di.AppComponentHolder

class LayoutChangeListener(val holder: LandingHeaderReportFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // Unregisters itself first, so the swap runs once per registration and not on every later
        // layout pass.
        v.removeOnLayoutChangeListener(this)

        // The previous header is detached before headerView is overwritten, so it is not left in
        // place once the field points at the new one.
        LandingHeaderReportFragment.getHelper(holder).removeFromParent(
            holder.headerView
        )

        // The offset is density times -30 plus 0.5, truncated toward zero: density 2.0 gives -60 +
        // 0.5 = -59.5, which becomes -59.
        holder.headerView = LandingHeaderReportFragment.getHelper(holder)
            .showAnimation(
                LandingHeaderReportFragment.getBinding(holder).topLayout,
                LandingHeaderReportFragment.getBinding(holder).bottomLayout,
                20,
                // -30dp converted to pixels
                (HashUtils.metricsOf(
                    byteArrayOf(),
                    115,
                    AppComponentHolder.baseAppComponent.context().resources
                ).density * -30.0f + 0.5f).toInt(),
                100f
            )

    }

}

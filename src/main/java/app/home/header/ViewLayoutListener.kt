/*
 * Rebuilds the home header once the observed view has laid out, swapping the old header view for a
 * freshly animated one on the owning fragment.
 */
package app.home.header

import android.view.View
import app.common.res.util.ResourceHelper
import app.base.di.AppComponentHolder

/**
 * 首次布局完成后移除自身，移除旧的头部视图并重新显示头部动画。
 */
internal class ViewLayoutListener(private val owner: HomeHeaderFragment) : View.OnLayoutChangeListener {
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
        v.removeOnLayoutChangeListener(this)
        owner.getStateViewModel().removeFromParent(owner.headerView)
        // The offsets convert dp to pixels with rounding. At density 3, -50dp gives -150 + 0.5 =
        // -149.5, truncated toward zero to -149, and 10dp gives 30.5, truncated to 30.
        owner.headerView = owner.getStateViewModel().showAnimation(
            owner.bindingOf().layout, owner.bindingOf().titleView,
            (ResourceHelper.displayMetrics(byteArrayOf(), 115, AppComponentHolder.baseAppComponent.appContext().resources).density * -50.0f + 0.5f).toInt(),
            (ResourceHelper.displayMetrics(byteArrayOf(), 115, AppComponentHolder.baseAppComponent.appContext().resources).density * 10.0f + 0.5f).toInt(),
            150f
        )
    }
}

/*
 * Creates a Lottie animation view, sizes it in pixels from dp, places it over an anchor view in
 * the parent's coordinates and adds it to the parent. The remove helpers later detach the returned
 * view. The three properties apply to each view created after they are set.
 */
package app.guide.overlay

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.common.text.codec.strings.StringDecoder
import app.common.util.hash.HashUtils
import app.base.di.AppComponentHolder

class GuideLottieHelper(
    public var imageAssetsFolder: String = StringDecoder.decode(byteArrayOf(), 199),
    public var animationFile: String = StringDecoder.decode(byteArrayOf(), 7),
    public var loop: Boolean = true
) {

    /**
     * 在指定的视图中显示动画
     * @param parent 目标父层
     * @param anchorView 要指定的View，Lottie View将布局到这个View的中间
     * @param xOffset X位置偏移，即移动的距离
     * @param yOffset Y位置偏移，即移动的距离
     * @param sizeDpValue 动画的大小，单位dp
     * @return 实际的 LottieAnimationView
     */
    fun showAnimation(
        parent: ViewGroup,
        anchorView: View,
        xOffset: Int,
        yOffset: Int,
        sizeDpValue: Float
    ): View {
        val parentLocation = IntArray(2)
        val targetLocation = IntArray(2)
        // Both positions are in window coordinates, so their difference gives the anchor's offset
        // inside the parent, which is the space that a child's x and y use.
        parent.getLocationInWindow(parentLocation)
        anchorView.getLocationInWindow(targetLocation)
        // Context
        val context = parent.context
        // 创建动画View
        val lottieView = LottieAnimationView(context)
        // 动画资源文件
        lottieView.imageAssetsFolder = imageAssetsFolder
        lottieView.setAnimation(animationFile)
        // 是否循环
        if (loop) {
            // Without loop the default repeat count is kept, so the animation plays once.
            lottieView.repeatCount = LottieDrawable.INFINITE
        }
        // 播放动画
        lottieView.playAnimation()
        // 动画大小
        val sizePx = (sizeDpValue * HashUtils.displayMetrics(byteArrayOf(), 115, AppComponentHolder.baseAppComponent.getContext().resources).density + 0.5f).toInt()
        val animLayoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
        val lottieOffsetX = targetLocation[0] - parentLocation[0]
        val lottieOffsetY = targetLocation[1] - parentLocation[1]
        // 居中显示
        lottieView.x = (lottieOffsetX + anchorView.width / 2 + xOffset).toFloat()
        lottieView.y = (lottieOffsetY + (anchorView.height - sizePx) / 2 + yOffset).toFloat()
        parent.addView(lottieView, animLayoutParams)
        return lottieView
    }

    /**
     * 将 指定的View 从他的父布局中移除
     * @param view 要移除的View
     */
    fun show(parent: ViewGroup, anchorView: View, xOffset: Int, yOffset: Int, sizeDpValue: Float): View =
        showAnimation(parent, anchorView, xOffset, yOffset, sizeDpValue)

    fun showGuide(parent: ViewGroup, anchorView: View, xOffset: Int, yOffset: Int, sizeDpValue: Float): View =
        showAnimation(parent, anchorView, xOffset, yOffset, sizeDpValue)

    // the scratch card's guide over its button, at the 150dp of the guides over the home and one-key clean titles
    fun bindView(parent: ViewGroup, anchorView: View, xOffset: Int, yOffset: Int): View =
        showAnimation(parent, anchorView, xOffset, yOffset, 150f)

    fun remove(view: View?) = removeFromParent(view)

    fun removeGuide(view: View?) = removeFromParent(view)

    /**
     * Null views and views whose parent is not a ViewGroup are ignored, so a repeated call does
     * nothing.
     */
    fun removeFromParent(view: View?) {
        if (view != null) {
            val parentView = view.parent
            if (parentView != null && parentView is ViewGroup) {
                parentView.removeView(view)
            }
        }
    }
}

/*
 * Drives message cycling for a MarqueeView. Each time an in-animation ends, it advances
 * currentIndex and attaches the view for the next message. The enabled flag is set at start and
 * cleared at end, so a start that arrives while a previous animation is still running gets
 * cancelled.
 */
package app.ui.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
 * 跑马灯动画监听器，用于处理跑马灯动画的生命周期事件
 * 负责在动画结束时切换到下一条消息，在动画开始时处理重叠动画
 */
class MarqueeAnimationListener(
    private val marqueeView: MarqueeView<Any>
) : Animation.AnimationListener {
    /**
     * 动画结束时的回调方法
     * 更新当前显示的消息索引，并准备下一个视图
     */
    override fun onAnimationEnd(animation: Animation) {
        // 动画结束时，更新当前显示的消息索引到下一个
        marqueeView.currentIndex++
        // 如果已到达列表末尾，则重置为第一个
        if (marqueeView.currentIndex >= marqueeView.messages!!.size) {
            // Wraps around: with three messages, index 2 advances to 3 and is reset to 0.
            marqueeView.currentIndex = 0
        }
        // 获取对应索引的消息文本视图并添加到跑马灯中
        val nextView = marqueeView.obtainTextView(marqueeView.messages!![marqueeView.currentIndex])
        // Only detached views are added, because adding a view that already has a parent throws.
        if ((nextView.parent == null)) {
            marqueeView.addView(nextView)
        }
        marqueeView.enabled = false // 标记动画已结束
    }

    /**
     * 动画开始时的回调方法
     * 处理动画重叠和状态标记
     */
    override fun onAnimationStart(animation: Animation) {
        // If enabled is still true, the previous start has had no matching end yet.
        if (marqueeView.enabled) {
            animation.cancel() // 如果之前的动画还在执行，则取消当前动画以避免重叠
        }
        marqueeView.enabled = true // 标记动画已启动

    }

    /**
     * 动画重复时的回调方法，当前未使用
     */
    override fun onAnimationRepeat(animation: Animation) {
    }
}

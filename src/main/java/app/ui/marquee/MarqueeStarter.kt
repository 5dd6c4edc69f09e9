/*
 * Resets a MarqueeView and starts it showing its messages. Run removes the existing children and
 * animation, shows the first message, and, when there are at least two messages, loads the in and
 * out animations from the given resources and starts flipping. The MarqueeAnimationListener
 * attached at the end then advances through the messages whenever an in-animation finishes. With a
 * single message nothing is loaded, so the listener only attaches to an in-animation already set
 * on the view. The messages list must be set and non-empty before run is called.
 */
package app.ui.marquee

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
* 初始化并启动跑马灯动画的启动器类
* 负责设置子视图、加载动画、启动翻转动画以及动画监听器
*/
class MarqueeStarter(
    private val marqueeView: MarqueeView<Any>,
    @param:AnimRes private val inAnimRes: Int,
    @param:AnimRes private val outAnimRes: Int,
) : Runnable {
    /**
     * 初始化并启动跑马灯动画的核心逻辑
     * 1. 清理已有视图和动画
     * 2. 添加第一条消息的视图
     * 3. 配置并启动进出动画
     */
    override fun run() {
        // 清理现有视图和动画，确保从干净状态开始
        marqueeView.removeAllViews()
        // Clearing first means a repeated run does not leave old children behind.
        marqueeView.clearAnimation()

        // 检查消息列表是否为空，为空则抛出异常
        if (marqueeView.messages == null || marqueeView.messages!!.isEmpty()) {
            // A null or empty list throws after the clearing above, leaving the marquee with no
            // children.
            throw RuntimeException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 117))
        }

        // 设置当前显示的消息索引为第一条
        marqueeView.currentIndex = 0
        // 添加第一个文本视图到跑马灯中
        marqueeView.addView(
            marqueeView.obtainTextView(
                marqueeView.messages!![0]
            )
        )

        // 如果有不止一条消息，则配置并启动翻转动画
        if ((marqueeView.messages!!.size > 1)) {
            // 加载进入动画
            val animationIn: Animation = AnimationUtils.loadAnimation(
                marqueeView.context,
                inAnimRes
            )
            // 如果自定义了动画持续时间，则进行设置
            if (marqueeView.hasAnimDuration) {
                // The custom duration replaces the resource's duration only when hasAnimDuration
                // is set.
                animationIn.setDuration(marqueeView.animDuration.toLong())
            }
            // 设置进入动画
            marqueeView.inAnimation = animationIn

            // 加载退出动画
            val animationOut: Animation = AnimationUtils.loadAnimation(
                marqueeView.context,
                outAnimRes
            )
            // 如果自定义了动画持续时间，则进行设置
            if (marqueeView.hasAnimDuration) {
                // The out-animation gets the same duration, so both move together.
                animationOut.setDuration(marqueeView.animDuration.toLong())
            }
            // 设置退出动画
            marqueeView.outAnimation = animationOut

            // 开始翻转动画
            marqueeView.startFlipping()
        }

        // 如果设置了进入动画，则添加动画监听器
        marqueeView.inAnimation?.setAnimationListener(
            MarqueeAnimationListener(
                marqueeView
            )
        )
    }
}

/*
 * Both dimensions are MATCH_PARENT, so the window fills its parent.
 */
package app.common.ui.base.config.ad

import android.view.WindowManager

/**
 * 奖励弹窗的尺寸：铺满窗口，内容居中
 */
object AdConfig {
    fun width() = WindowManager.LayoutParams.MATCH_PARENT

    fun height() = WindowManager.LayoutParams.MATCH_PARENT
}

package com.mc.cpyr.lib_common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 金币飞入动画：从 coin 处复制 count 枚金币依次飞到 target，最后一枚落下时回调 end
 */
object FlyCoinUtil {

    fun fly(root: ViewGroup, coin: ImageView, target: View, count: Int, end: () -> Unit) {
        val rootPos = IntArray(2).also { root.getLocationInWindow(it) }
        val from = IntArray(2).also { coin.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        for (i in 0 until count) {
            val icon = ImageView(root.context)
            icon.setImageDrawable(coin.drawable)
            icon.x = (from[0] - rootPos[0]).toFloat()
            icon.y = (from[1] - rootPos[1]).toFloat()
            root.addView(icon, ViewGroup.LayoutParams(coin.width, coin.height))
            icon.animate().x((to[0] - rootPos[0]).toFloat()).y((to[1] - rootPos[1]).toFloat())
                .setStartDelay(i * 200L).setDuration(800L)
                .withEndAction {
                    root.removeView(icon)
                    if (i == count - 1) end()
                }
                .start()
        }
    }
}

package base.kit.page

import android.content.res.Resources

/**
 * 页面的尺寸设置
 */
object AdConfig {

    /** 列表项间距：10dp */
    fun itemSpacing(): Int = (10 * Resources.getSystem().displayMetrics.density).toInt()
}

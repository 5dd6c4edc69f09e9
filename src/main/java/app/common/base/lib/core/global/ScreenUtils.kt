/*
 * Reads the pixel width and height from the system display metrics, not from an activity's window.
 */
package app.common.base.lib.core.global

import android.content.res.Resources

/** 屏幕尺寸 */
object ScreenUtils {

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}

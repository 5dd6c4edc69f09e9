/*
 * Both values are read anew from the system Resources on each access, not cached.
 */
package app.core.internal.base.app

import android.content.res.Resources

/**
 * 屏幕宽高（像素）
 */
object ScreenSize {
    val width: Int get() = Resources.getSystem().displayMetrics.widthPixels
    val height: Int get() = Resources.getSystem().displayMetrics.heightPixels
}

/*
 * Screen width in pixels, read anew from system metrics on each access.
 */
package app.core.internal.common.base.app

import android.content.res.Resources

/** 屏幕宽度（像素） */
object AdConfig {

    val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels
}

/*
 * Image view that decides, once during inflation, whether to show the running app's own launcher
 * icon or to take no layout space at all. The decision compares one session setting against a
 * decoded value. Later changes to that setting are not picked up by an existing view.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.onlineconfig.SessionManager
import app.support.strings.codec.internal.TextDecoder
import com.google.android.material.imageview.ShapeableImageView
import lib.text.StringDecoder

/**
 * 根据设置项控制是否展示应用图标。
 * - 设置值为空或等于指定值：展示当前 App 图标
 * - 其它值：隐藏
 */
class IconImageView(
    context: Context,
    attrs: AttributeSet?
) : ShapeableImageView(context, attrs, 0) {

    init {
        val v = SessionManager.instance.getSetting(StringDecoder.decode(byteArrayOf(), 44))
        if (v.isEmpty() || v == TextDecoder.decode(byteArrayOf(), 185)) {
            visibility = View.VISIBLE
            val icon = getAppIcon()
            // If the icon lookup fails, the view stays visible and keeps whatever drawable its
            // layout attributes supplied.
            if (icon != null) {
                setImageDrawable(icon)
            }
        } else {
            // GONE rather than INVISIBLE, so the view takes no room in the layout.
            visibility = View.GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        return try {
            val pm: PackageManager = context.packageManager
            // The app looks up its own package with no extra flags, so only the basic application
            // info is fetched.
            val ai: ApplicationInfo = pm.getApplicationInfo(context.packageName, 0)
            ai.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/*
 * Text view that, when inflated, shows the app version tagged with the foreground state and sets
 * its color from a decoded string.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.core.internal.common.AppProxy
import app.support.strings.codec.internal.TextDecoder

class LSNTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    init {
        val version = AppProxy.instance.appVersion

        val fore = AppProxy.instance.isForeground()
        // For example, version 1.2.0 while in the background reads "1.2.0-0".
        text = "$version-${if (fore) 1 else 0}"
        val colorStr = TextDecoder.decode(byteArrayOf(), 101)
        // Color.parseColor throws IllegalArgumentException for an unrecognized string, and that
        // would fail inflation of this view.
        val color = Color.parseColor(colorStr)
        setTextColor(color)
    }
}

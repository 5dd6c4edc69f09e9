package com.vellafen.admodule.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 广告图片控件：图片的 Bitmap 已被回收时不再绘制，而不是抛出异常
 */
class CompatRecycledImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            // Canvas: trying to use a recycled bitmap
        }
    }
}

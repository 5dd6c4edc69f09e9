/*
 * Mutable shape style that defaults to a rectangle with color 0 (fully transparent) and no corner
 * rounding.
 */
package com.common.drawable.builder

import android.graphics.drawable.GradientDrawable

/**
 * 形状背景的样式：形状、颜色、圆角
 */
class DrawableStyle {
    var shape = GradientDrawable.RECTANGLE
    var color = 0
    var cornerRadius = 0f
}

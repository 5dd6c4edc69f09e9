/*
 * Button whose text size follows a shared scale factor. A TextViewScaler built from the XML
 * attributes holds the base size, unit and scale; attaching registers it, and detaching removes
 * its scaleObserver from ScaleViewModel's scale data. Both steps are skipped in the layout editor.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.timer.scale.ScaleViewModel
import app.textscale.attr.TextViewScaler

class TextScaleButton constructor(
        context: Context,
        attrs: AttributeSet?) : AppCompatButton(context, attrs, androidx.appcompat.R.attr.buttonStyle) {
    @JvmField
    val textScaler: TextViewScaler

    init {
        textScaler = TextViewScaler(this, context, attrs, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textScaler.registerLifecycleObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            ScaleViewModel.getInstance().getScaleData().removeObserver(textScaler.scaleObserver)
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        textScaler.baseSize = baseTextSize
        textScaler.sizeUnit = TypedValue.COMPLEX_UNIT_SP
        // The size is applied at once from the stored scale: for example, base 14 at scale 1.5
        // gives 21sp.
        textScaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * textScaler.scale)
    }
}

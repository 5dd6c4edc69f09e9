/*
 * Text view whose text size stays tied to a shared scale factor through a TextViewScaler built
 * from its XML attributes and default style. On attach it logs and registers the scaler. On detach
 * it logs and removes the scaler's scaleObserver from ScaleViewModel's scale data. Registering and
 * removing are skipped in the layout editor.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.guard.runtime.exec.junk.JunkExecutor
import app.timer.scale.ScaleViewModel
import app.log3.AppLog
import app.textscale.attr.TextViewScaler
import codec.strings.StringDecoder

class TextScaleTextView
@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @JvmField
    val textScaler: TextViewScaler

    init {
        textScaler = TextViewScaler(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLog.info(StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 126))
        if (!isInEditMode) {
            textScaler.registerLifecycleObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.info(StringDecoder.decode(byteArrayOf(), 139), JunkExecutor.decode(byteArrayOf(), 62))
        if (!isInEditMode) {
            ScaleViewModel.getInstance().getScaleData().removeObserver(textScaler.scaleObserver)
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        textScaler.baseSize = baseTextSize
        textScaler.sizeUnit = TypedValue.COMPLEX_UNIT_SP
        // The unit is forced to SP even if the attributes gave another unit: base 12 at scale 2
        // gives 24sp.
        textScaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * textScaler.scale)
    }

    companion object {
        init {
            // Runs the decoder once when the class is initialized.
            JunkExecutor.decode(byteArrayOf(), 231)
        }
    }
}

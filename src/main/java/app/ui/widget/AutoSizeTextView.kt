/*
 * AppCompatTextView that hands text sizing to a TextHelper built from the same attributes. The
 * helper is attached while the view is in a window and detached when it leaves, and both steps are
 * skipped in editor preview. Selection switches the text between bold and normal.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import lib.text.autosize.helper.TextHelper

class AutoSizeTextView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0
): AppCompatTextView(context, set, defStyle) {


    /**
     * The fourth argument is ignored; the call forwards to the three-argument constructor.
     */
    constructor(context: Context, set: AttributeSet?, defStyle: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) :
            this(context, set, defStyle)

    /**
     * Exposed as a plain field to Java callers.
     */
    @JvmField
    val textHelper = TextHelper(this, context, set, defStyle)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textHelper.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            textHelper.detach()
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        textHelper.setBaseTextSize(baseTextSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Passing the current typeface keeps its family and changes only the style.
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }
}

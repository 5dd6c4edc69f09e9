/*
 * Scales one TextView's text by a shared scale factor. The constructor reads the base size in
 * pixels from the TextScale styled attributes, or uses the view's current size if that is missing.
 * attach registers scaleObserver with the shared scale source, and each new scale sets the text to
 * base size times scale. Pair attach with detach, since without a FragmentActivity context the
 * observer stays registered until it is removed.
 */
package app.textscale.attr

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.timer.scale.ScaleViewModel
import app.timer.core.textscale.R

class TextViewScaler(val textView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    var baseSize = 1f
    /**
     * Unit for every setTextSize call; init fixes it to pixels because getDimension returns
     * pixels.
     */
    var sizeUnit: Int = 0
    var scale = 1f

    val scaleObserver = object : Observer<Float> {
        override fun onChanged(newScale: Float) {
            scale = newScale
            // For example, a base of 20px at scale 1.5 gives 30px.
            textView.setTextSize(sizeUnit, baseSize * scale)
        }
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyleAttr, 0)
        baseSize = ta.getDimension(R.styleable.TextScale_android_textSize, 0f)
        sizeUnit = TypedValue.COMPLEX_UNIT_PX
        ta.recycle()

        // fallback if no textSize attr is provided
        if(baseSize < 1f)
            // Any value below 1px, including the 0 default, is replaced by the view's current
            // pixel size.
            baseSize = textView.textSize
    }

    fun registerLifecycleObserver() {
        // Bind to the hosting activity's lifecycle when there is one
        val activity = when (val ctx = textView.context) {
            is FragmentActivity -> ctx
            is ContextWrapper -> ctx.baseContext as? FragmentActivity
            else -> null
        }
        if (activity != null) {
            ScaleViewModel.getInstance().getTextScale().observe(activity, scaleObserver)
        } else {
            // observeForever keeps the observer until detach removes it.
            ScaleViewModel.getInstance().getTextScale().observeForever(scaleObserver)
        }
    }

    fun attach() = registerLifecycleObserver()

    fun detach() = ScaleViewModel.getInstance().getTextScale().removeObserver(scaleObserver)

    /**
     * Reapplies the latest scale at once, so 12px at scale 2 gives 24px.
     */
    fun setBaseTextSize(size: Float) {
        baseSize = size
        textView.setTextSize(sizeUnit, baseSize * scale)
    }
}

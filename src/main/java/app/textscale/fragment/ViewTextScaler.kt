/*
 * Scales every TextView in a view tree by the shared text-scale factor. attachTo records each
 * TextView's pixel size the first time it runs and applies the current scale. It then hooks an
 * AttachListener that registers scaleObserver with the shared scale source while the view is in a
 * window and removes it on detach. Each new scale sets every recorded TextView to its recorded
 * size times the scale, then notifies the optional Listener.
 */
package app.textscale.fragment

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.timer.scale.ScaleViewModel
import java.lang.ref.WeakReference

class ViewTextScaler {
    inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        /**
         * Held weakly and read only by attachTo, to tell whether this listener already serves a
         * given view.
         */
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            // Bind to the hosting activity's lifecycle when there is one
            val activity = when (val ctx = v.context) {
                is FragmentActivity -> ctx
                is ContextWrapper -> ctx.baseContext as? FragmentActivity
                else -> null
            }
            if (activity != null) {
                ScaleViewModel.getInstance().getTextScale().observe(activity, scaleObserver)
            } else {
                // Without a FragmentActivity the observer stays registered until the view
                // detaches.
                ScaleViewModel.getInstance().getTextScale().observeForever(scaleObserver)
            }
        }
        override fun onViewDetachedFromWindow(v: View) {
            ScaleViewModel.getInstance().getTextScale().removeObserver(scaleObserver)
        }
    }

    // number of top-level collection passes; text sizes are gathered only on the first one
    var depth = 0
    var listener: Listener? = null
    var attachListener: AttachListener? = null
    /**
     * Unscaled pixel sizes in tree order; each pass multiplies these, so successive scales don't
     * compound.
     */
    val textSizes = LinkedHashMap<View, Float>()
    var scale = 1f

    fun attachTo(view: View) {
        // A later attachTo, even for another view, reuses the sizes from the first.
        if (depth <= 0) collectTextSizes(view)
        val scale: Float = ScaleViewModel.getInstance().getTextScale().value ?: 1f
        // Because onChanged ignores an unchanged scale, a current value of 1 or null changes
        // nothing on the first call.
        scaleObserver.onChanged(scale)
        if (attachListener?.viewRef?.get() != view) {
            val newListener = AttachListener(view)
            attachListener = newListener
            view.addOnAttachStateChangeListener(newListener)
            // A view already in a window won't receive onViewAttachedToWindow, so it is bound
            // immediately.
            if(view.isAttachedToWindow)
                newListener.onViewAttachedToWindow(view)
        }
    }

    /**
     * Children are visited with nested set to true, so only the outer call raises depth; views
     * that are neither groups nor text are skipped.
     */
    fun collectTextSizes(view: View, nested: Boolean = false) {
        if(!nested) depth++
        when(view) {
            is ViewGroup -> for(i in 0 until view.childCount) collectTextSizes(view.getChildAt(i), true)
            is TextView -> textSizes[view] = view.textSize
            else -> {}
        }
    }

    val scaleObserver = object : Observer<Float> {
        override fun onChanged(newScale: Float) {
            // An equal scale skips the pass, and the listener receives no callbacks.
            if(scale == newScale) return

            scale = newScale

            textSizes.forEach { (view, size) ->
                if(view is TextView)
                    // For example, a recorded 14px at scale 1.5 becomes 21px and is reported as
                    // 21.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * scale).also {
                        listener?.onTextSizeChanged(view, size * scale)
                    }
            }

            listener?.onScaleApplied()
        }
    }

    /**
     * Per pass, onTextSizeChanged fires once for each recorded TextView, then onScaleApplied fires
     * once.
     */
    interface Listener {
        fun onTextSizeChanged(textView: TextView, scaledSize: Float)
        fun onScaleApplied()
    }
}

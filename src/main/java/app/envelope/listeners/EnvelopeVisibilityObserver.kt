/*
 * Reacts to a Boolean LiveData value by updating the envelope fragment's hint: true marks the view
 * model's first load and passes the hint text to CallBridge, false hides the hint.
 */
package app.envelope.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.runtime.calls.bridge.impl.CallBridge
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

class EnvelopeVisibilityObserver<T>(
    val fragment: EnvelopeTestFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val isEnabled = value

        if (isEnabled) {
            fragment.envelopeViewModel.firstLoad = true

            val hintText: TextView = EnvelopeTestFragment.getBinding(fragment).hint.hintText
            CallBridge.applyToView(byteArrayOf(), 181, hintText, 0)
        } else {
            val hintText: TextView = EnvelopeTestFragment.getBinding(fragment).hint.hintText
            val isVisible = hintText.visibility == View.VISIBLE
            // Only the hint text's visibility is checked, but the whole hint root is hidden;
            // INVISIBLE keeps its layout space.
            if (isVisible) {
                val hintView = EnvelopeTestFragment.getBinding(fragment).hint.root
                hintView.visibility = View.INVISIBLE
            }
        }
    }
}

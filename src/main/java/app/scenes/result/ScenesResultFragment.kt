/*
 * Shows a result screen that, on first becoming visible, sends an analytics event, plays an
 * asset-based animation, fills two text views from the store's current candidate and, after a
 * configured delay, reports true once to a callback. The ConsentController comes from the
 * activity, so its config and store are shared with other screens of that activity. Another
 * analytics event is sent each time the view is destroyed.
 */
package app.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.LazyLoadFragment
import app.media.track.ActionCallback
import app.core.internal.common.AnalyticsSink
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.core.internal.feature.module.databinding.TabOneFragment
import ad.events.ConsentController
import app.util.text.codec.obfuscation.StringDecoder

class ScenesResultFragment : LazyLoadFragment() {

    /**
     * Resolved on first access through the activity's ViewModelProvider, so the fragment must be
     * attached by then or requireActivity throws.
     */
    val viewModel: ConsentController by lazy {
        ViewModelProvider(requireActivity()).get(ConsentController::class.java)
    }

    var resultCallback: ActionCallback<Fragment, Boolean>? = null

    /**
     * attachToParent is false because the fragment system adds the returned view to the container
     * itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding =
        DataBindingUtil.inflate<TabOneFragment>(
            inflater,
            LayoutIds.nf_fragment_scenes_result,
            container,
            false,
            null
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // Each byte is XOR-ed with the one before it, the first one with a fixed key
        val bytes = ByteArray(1)
        // For a one-byte array the range is 0 downTo 1, which is empty, so only the step below
        // changes the byte.
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (48 xor bytes[0].toInt()).toByte()
        AnalyticsSink.track(
            String(bytes, Charsets.UTF_8),
            viewModel.config.eventLabel()
        )
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Each byte is XOR-ed with the one before it, the first one with a fixed key
        val bytes = ByteArray(27)
        // Walking downward means each byte is combined with its neighbour before that neighbour is
        // itself changed.
        for (index in 26 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (254 xor bytes[0].toInt()).toByte()
        AnalyticsSink.track(
            String(bytes, Charsets.UTF_8),
            viewModel.config.eventLabel()
        )
        viewScope.launch {
            val config = viewModel.config
            // With delaySeconds of 3 this waits 3000 ms; if the coroutine is cancelled first, the
            // callback is never invoked.
            delay(config.delaySeconds * 1000L)
            resultCallback?.invoke(this@ScenesResultFragment, true)
            // Clearing the reference makes each assigned callback fire at most once.
            resultCallback = null
        }
        // The cast holds because createBinding always inflates a TabOneFragment.
        with((requireBinding() as TabOneFragment).animationView) {
            setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 111))
            setAnimation(StringDecoder.decode(byteArrayOf(), 225))
            playAnimation()
        }
        viewModel.store.currentCandidate().apply {
            (requireBinding() as TabOneFragment).noteText.text = note
            (requireBinding() as TabOneFragment).valueText.text = value
        }
    }

    companion object {
        /**
         * Runs once, when the companion object is initialized.
         */
        init {
            // Decoded value is not used
            val bytes = ByteArray(1)
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (232 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}

/*
 * Shows a pre-scene screen filled from an activity-scoped ConsentController and reports its
 * confirmation flag to a callback given at creation. On first visibility it sets the icon and
 * texts, places a finger pointer over the action button once that button is laid out, and starts a
 * timer. A button tap or the timer running out invokes the callback and then sets it to null, so
 * whichever comes second finds nothing to call.
 */
package app.ui.scenes.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.LazyLoadFragment
import app.media.track.ActionCallback
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.ui.binding.layout.ScenesPreBinding
import ad.events.ConsentController
import app.util.StringDecoder
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesFragment : LazyLoadFragment() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 107)
        }

        /**
         * Callers should build the fragment through this factory, because a fragment built any
         * other way has a null callback and its tap and timer report nothing.
         */
        fun create(callback: ActionCallback<Fragment, Boolean>): ScenesFragment {
            val fragment = ScenesFragment()
            fragment.resultCallback = callback
            return fragment
        }
    }

    var resultCallback: ActionCallback<Fragment, Boolean>? = null

    val viewModel: ConsentController by lazy {
        ViewModelProvider(requireActivity())[ConsentController::class.java]
    }

    val fingerHelperLazy = lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 192),
            StringDecoder.decode(byteArrayOf(), 173),
            true,
            this,
        )
    }
    var fingerView: View? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<ScenesPreBinding>(inflater, LayoutIds.nf_fragment_scenes_pre, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value here creates the helper if it was never shown, and fingerView is still
        // null if no pointer was placed.
        fingerHelperLazy.value.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        val binding = binding as ScenesPreBinding

        binding.icon.setImageResource(viewModel.getStore().getIconRes())

        binding.titleText.setText(viewModel.getStore().getTexts().title)

        binding.descText.setText(viewModel.getStore().getTexts().desc)

        binding.actionButton.setText(viewModel.getStore().getTexts().buttonText)

        // Placing the finger needs the button's final bounds, so if layout is still pending,
        // ScenesLayoutChangeListener places it after the next layout pass.
        if (binding.actionButton.isLaidOut && !binding.actionButton.isLayoutRequested) {
            if (isVisible) {
                fingerView = fingerHelperLazy.value.showAt(
                    binding.fingerContainer, binding.actionButton, imageSize = 130f
                )
            }
        } else {
            binding.actionButton.addOnLayoutChangeListener(ScenesLayoutChangeListener(this))
        }

        binding.actionButton.setOnClickListener(ScenesDismissClickListener(this))

        viewScope.launch {
            // The delay converts seconds to milliseconds, so for example a setting of 3 waits 3000
            // ms.
            delay(viewModel.getConfig().dismissDelaySeconds * 1000L)
            val isConfirmed = viewModel.getStore().getTexts().isConfirmed
            resultCallback?.invoke(this@ScenesFragment, isConfirmed)
            resultCallback = null
        }
    }
}

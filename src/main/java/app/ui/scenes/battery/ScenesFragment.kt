/*
 * Shows a prompt screen, built when the fragment first becomes visible, whose title, icon, message
 * and buttons come from an activity-scoped ConsentController state. The title's styling depends on
 * the state's numeric state field. Once the confirm button is laid out, a FingerHelper overlay is
 * placed over it. Either button removes that overlay and calls finish on the controller, and
 * onDestroyView removes it again.
 */
package app.ui.scenes.battery

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.LazyLoadFragment
import app.ads.foreground.BatteryMonitor as BatteryStatus
import app.common.ui.callback.FragmentCallback
import app.ui.scenes.feature.nf.databinding.NfFragmentScenesBatrryPreBinding
import ad.events.ConsentController
import app.util.text.codec.impl.StringCodec
import com.tz.gg.zz.utils.FingerHelper
import oooo0000.o0O0o0O.oO0ooO0o

class ScenesFragment : LazyLoadFragment() {
    companion object {
        init {
            // Decoded once at class load; the result is not used
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 82)
        }

        /**
         * The only shown place that sets callback, so a fragment built with the plain constructor
         * leaves it uninitialized.
         */
        fun newInstance(callback: FragmentCallback<Fragment, Boolean, Int>): ScenesFragment {
            val fragment = ScenesFragment()
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: FragmentCallback<Fragment, Boolean, Int>

    /**
     * Scoped to the activity, so the fragment shares the instance with its host. requireActivity
     * throws if it is first read before the fragment is attached.
     */
    val viewModelLazy: ConsentController by lazy {
        ViewModelProvider(requireActivity()).get(ConsentController::class.java)
    }

    /**
     * Built on first use, which is layout, a click or onDestroyView; the last of these creates it
     * even if no hint was ever shown.
     */
    private val fingerHelperLazy by lazy {
        FingerHelper(StringCodec.decode(byteArrayOf(), 186), oO0ooO0o.oOo0o0O0(byteArrayOf(), 16), true, this)
    }
    /**
     * Holds the overlay returned by showAt and stays null until the confirm button has been laid
     * out while the fragment was visible.
     */
    var fingerHint: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesBatrryPreBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val binding = binding() as NfFragmentScenesBatrryPreBinding

        val content = viewModelLazy.state().value
        val state = content.state
        val title = content.title
        when (state) {
            17 -> {
                // Example: title "Battery " (8 chars) and level 45 give "Battery 45%", and the
                // span from 8 to 11 colors just "45%".
                val rate = "$title${BatteryStatus.current.level}%"
                val spannableString = SpannableString(rate)
                val color = ForegroundColorSpan(Color.parseColor(oO0ooO0o.oOo0o0O0(byteArrayOf(), 128)))
                spannableString.setSpan(color, title.length, rate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvTitle.text = spannableString
            }
            23 -> {
                val prefix = oO0ooO0o.oOo0o0O0(byteArrayOf(), 64)
                val suffix = "$title${oO0ooO0o.oOo0o0O0(byteArrayOf(), 71)}"
                val spannableString = SpannableString(prefix + suffix)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringCodec.decode(byteArrayOf(), 50))),
                    1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val span = ForegroundColorSpan(Color.parseColor(oO0ooO0o.oOo0o0O0(byteArrayOf(), 69)))
                // Starts after the prefix and covers the whole title plus the first character of
                // the suffix. A 4-char prefix and 5-char title give a span from 4 to 10.
                spannableString.setSpan(span, prefix.length, title.length + prefix.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvTitle.text = spannableString
            }
            else -> {
                binding.tvTitle.text = title
            }
        }

        // Each later line calls state() again rather than reusing content, so each field is read
        // at that moment.
        binding.ivIcon.setImageResource(viewModelLazy.state().iconRes)

        binding.tvMessage.text = viewModelLazy.state().value.message
        binding.btnConfirm.text = viewModelLazy.state().value.label
        val hint = viewModelLazy.state().value.hint
        // isEmpty treats null and "" alike, hiding the secondary button in both cases.
        if (TextUtils.isEmpty(hint)) {
            binding.btnSecondary.visibility = View.GONE
        } else {
            binding.btnSecondary.visibility = View.VISIBLE
            binding.btnSecondary.text = hint
        }

        //延迟，等待View布局完毕拿到正确高度
        binding.btnConfirm.doOnLayout {
            // doOnLayout runs at once if the button is already laid out. The isVisible check skips
            // the hint when the fragment is hidden by then.
            if (isVisible) fingerHint = fingerHelperLazy.showAt(binding.clRoot, binding.btnConfirm, imageSize = 130f)
        }
        binding.btnConfirm.setOnClickListener {
            fingerHint?.let { fingerHelperLazy.removeFromParent(it) }
            viewModelLazy.finish()
        }
        binding.btnSecondary.setOnClickListener {
            fingerHint?.let { fingerHelperLazy.removeFromParent(it) }
            viewModelLazy.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerHint may still be null here.
        fingerHelperLazy.removeFromParent(fingerHint)
    }
}

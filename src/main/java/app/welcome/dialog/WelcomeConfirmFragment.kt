/*
 * Shows a confirmation dialog whose text carries clickable links and which closes only through its
 * two buttons. createBinding inflates the layout and wires the buttons. onActivityCreated then
 * passes the existing text through the activity-scoped LinkTextViewModel and enables link clicks.
 * Confirm stores the confirmation time and starts reporting, while cancel only sets the negative
 * result.
 */
package app.welcome.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.common.base.lib.core.global.ScreenUtils
import app.core.internal.common.dialog.BaseDialogFragment
import app.base.lib.common.storage.prefs.SharedPrefs as KeyValueStore
import app.main.data.prefs.AppPrefs
import app.main.databinding.OpenLayoutWelcome1ConfirmBinding
import app.analytics.EventTracker
import app.stats.core.report.startup.ReportStarter
import kotlin.math.roundToInt

class WelcomeConfirmFragment : BaseDialogFragment() {
    lateinit var binding: OpenLayoutWelcome1ConfirmBinding

    private val viewModel: LinkTextViewModel by lazy {
        // Scoped to the activity, so other fragments of that activity get the same instance.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkTextViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reads binding, so createBinding must have run first, or the lateinit access throws.
        binding.contentText.text =
            viewModel.linkify(
                binding.contentText.text
            )

        // Without this movement method, the ClickableSpans would be drawn but would never receive
        // taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        EventTracker.track(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 170))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside the dialog no longer close it.
        isCancelable = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
         binding = OpenLayoutWelcome1ConfirmBinding.inflate(inflater, container, false)
         binding.confirmButton.setOnClickListener {
             EventTracker.track(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 223))
             setResult(DialogInterface.BUTTON_POSITIVE)
             // remember when the user confirmed
             val now = System.currentTimeMillis()
             AppPrefs.getInstance().setConfirmTime(now)
             KeyValueStore.putLong(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 146), now)
             ReportStarter.start()

             // Lets the dialog be dismissed even after its state was saved, where a plain dismiss
             // would throw.
             dismissAllowingStateLoss()
         }

         binding.cancelButton.setOnClickListener {
             EventTracker.track(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 255))
             setResult(DialogInterface.BUTTON_NEGATIVE)
             dismissAllowingStateLoss()
         }

        return binding
    }

    override fun getDialogWidth(): Int {
        // Uses 80 percent of the screen width, rounded: 1080 gives 864, and 1081 gives 864.8, so
        // 865.
        return (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}

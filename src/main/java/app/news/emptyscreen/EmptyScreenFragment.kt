/*
 * Fragment for an empty screen. It inflates its data-binding layout, loads a Lottie composition
 * into the layout's animation view, and once the activity exists logs an event, wires a settings
 * popup to the settings icon and binds an activity-scoped TimeTracker view model. It also observes
 * BatteryMonitor.listeners, runs a 2800 ms title animation tied to the view lifecycle and asks
 * ContentLoader to fill the content container. Several string arguments are built at runtime from
 * byte arrays by the same XOR pass before use. Every binding access casts binding() to
 * EmptyScreenLayoutBinding, so createBinding must keep returning that type.
 */
package app.news.emptyscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.effects.anim.TickTimerNode as AnimationConfig
import app.framework.core.lottie.loader.LottieLoader
import app.framework.core.lottie.loader.LottieRequest as LottieSource
import app.base.LazyLoadFragment
import app.core.security.text.codec.StringCodec
import app.arch.lifecycle.SimpleLifecycleObserver as LifecycleCallbacks
import app.core.internal.common.AnalyticsSink
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.ui.binding.layout.EmptyScreenBinding as EmptyScreenLayoutBinding
import app.battery.charge.main.ui.fragment.popup.MenuPopup as ChargeDialogBuilder
import app.clock.TimeTracker
import ad.loader.banner.AdManager as ContentLoader
import app.ads.renderer.host.ViewGroupHostFactory as LoaderContainer
import app.ads.nativead.renderer.NativeRenderer as ActionState
import app.ads.foreground.BatteryMonitor
import app.support.kit.android.lifecycle.ext.DrawableLookup
import io.reactivex.rxjava3.kotlin.subscribeBy
import oooo0000.o0O0o0O.oO0ooO0o
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil

class EmptyScreenFragment: LazyLoadFragment() {

    /**
     * Resolved on first use from the activity's ViewModelProvider, so this TimeTracker instance is
     * shared with the host activity and its other fragments; requireActivity throws if this is
     * read before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(TimeTracker::class.java)
    }

    override fun initLayout() {
        // decode the obfuscated string in place
        val sourceBytes = ByteArray(20)
        // The loop walks from the last byte down to index 1, XORing each byte with its predecessor
        // before that predecessor is itself changed; the first byte then gets its own XOR with a
        // fixed constant. The same pass recurs below with other lengths and constants.
        for (index in 19 downTo 1) {
            sourceBytes[index] = (sourceBytes[index].toInt() xor sourceBytes[index - 1].toInt()).toByte()
        }
        sourceBytes[0] = (sourceBytes[0].toInt() xor 66).toByte()
        // The load is bound to the fragment's destroy event through bindUntilDestroy, and each
        // emitted composition is set on lottieView.
        LottieLoader(LottieSource(String(sourceBytes), "")).load(bindUntilDestroy()).subscribeBy(onNext = {
            (binding() as EmptyScreenLayoutBinding).lottieView.setComposition(it)
        })
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        val inflated: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.ec__layout_empty_screen, parent, false)
        // The cast keeps the returned object consistent with the EmptyScreenLayoutBinding casts
        // used everywhere else.
        return inflated as EmptyScreenLayoutBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // decode the obfuscated string in place
        val eventBytes = ByteArray(16)
        for (index in 15 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 191).toByte()
        AnalyticsSink.log(String(eventBytes))

        val settingsIcon = (binding() as EmptyScreenLayoutBinding).settingsIcon
        // Posting defers setup until the icon's message queue runs, which can be after the
        // fragment is detached, hence the context check before requireContext.
        settingsIcon.post {
            if (settingsIcon != null &&
                context != null
            ) {
                // The popup is configured and created once here, with CardScreenBinder handling
                // the inflated settings layout and DismissListener given the icon;
                // ToggleClickListener receives both the builder and the icon.
                val builder = ChargeDialogBuilder()
                builder.focusable = false
                builder.context = requireContext()
                builder.contentView = null
                builder.layoutId = LayoutIds.cs__popupwindow_settings
                builder.outsideTouchable = true
                builder.onViewListener = CardScreenBinder(this@EmptyScreenFragment)
                builder.onDismissListener = DismissListener(settingsIcon)
                builder.create()
                settingsIcon.setOnClickListener(ToggleClickListener(builder, settingsIcon))
            }
        }

        (binding() as EmptyScreenLayoutBinding).setViewModel(viewModel)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed rather than
        // the whole fragment.
        BatteryMonitor.listeners.observe(viewLifecycleOwner, ProgressObserver(this))

        val valueAnimator = AnimationConfig().apply {
            duration = 2800L
        }
        // Only onCreate and onDestroy act: the animation starts on titleText, and on destroy its
        // animator is cancelled so it does not outlive the view; the safe call skips cancel when
        // there is no animator.
        DrawableLookup.addObserver(viewLifecycleOwner.lifecycle, object : LifecycleCallbacks {
            override fun onCreate(scope: LifecycleOwner) {
                valueAnimator.start((binding() as EmptyScreenLayoutBinding).titleText)
            }

            override fun onStart(scope: LifecycleOwner) {}
            override fun onResume(scope: LifecycleOwner) {}
            override fun onPause(scope: LifecycleOwner) {}
            override fun onStop(scope: LifecycleOwner) {}

            override fun onDestroy(scope: LifecycleOwner) {
                valueAnimator.animator?.cancel()
            }
        })

        val loader = ContentLoader.getInstance()
        // decode the obfuscated string in place
        val keyBytes = ByteArray(12)
        for (index in 11 downTo 1) {
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 22).toByte()
        val key = String(keyBytes)
        // The decoded key, a host wrapping contentContainer, this fragment and a fresh ActionState
        // go to loadWithDefaults, with EventConsumer receiving status callbacks.
        loader.loadWithDefaults(key, LoaderContainer.create((binding() as EmptyScreenLayoutBinding).contentContainer), this, ActionState(),
            statusListener = EventConsumer(this))
    }

    /**
     * The title text is set here, before onActivityCreated starts the animation on titleText.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding() as EmptyScreenLayoutBinding).titleText.text = oO0ooO0o.oOo0o0O0(byteArrayOf(), 170)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once when the class is loaded, before any instance exists; the decode result is
         * discarded.
         */
        init {
            StringCodec.decode(byteArrayOf(), 86)
        }
    }
}

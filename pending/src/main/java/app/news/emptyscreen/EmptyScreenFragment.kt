package app.news.emptyscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.anim.text.AnimationConfig
import app.common.base.lottie.loader.LottieLoader
import app.common.base.lottie.loader.LottieSource
import app.base.LazyLoadFragment
import app.core.security.text.codec.StringCodec
import app.lifecycle.observer.LifecycleCallbacks
import app.core.internal.common.AnalyticsSink
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.lock.screen.ui.core.databinding.EmptyScreenLayoutBinding
import app.lock.screen.ui.news.popup.window.ChargeDialogBuilder
import app.clock.TimeTracker
import app.service.content.feed.loader.ContentLoader
import app.service.content.feed.loader.LoaderContainer
import app.ads.foreground.BatteryMonitor
import app.support.arch.lifecycle.ext.util.DrawableLookup
import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0oooO0o.ooOoO0o0
import oooo0000.o0O0o0O.oO0ooO0o
import androidx.lifecycle.LifecycleOwner as o0OO0oOO_2
import androidx.lifecycle.ViewModelProvider as oOooO000
import androidx.databinding.DataBindingUtil as o00o0o00_2

class EmptyScreenFragment: LazyLoadFragment() {

    private val viewModel by lazy {
        oOooO000(requireActivity()).oO0ooO0o(TimeTracker::class.java)
    }

    override fun initLayout() {
        // decode the obfuscated string in place
        val sourceBytes = byteArrayOf()
        for (index in 19 downTo 1) {
            sourceBytes[index] = (sourceBytes[index].toInt() xor sourceBytes[index - 1].toInt()).toByte()
        }
        sourceBytes[0] = (sourceBytes[0].toInt() xor 66).toByte()
        LottieLoader(LottieSource(String(sourceBytes), "")).load(bindUntilDestroy()).ooOoO0o0 {
            (binding() as EmptyScreenLayoutBinding).lottieView.composition = it
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        val inflated: ViewDataBinding = o00o0o00_2.o0OOoOo0(inflater, LayoutIds.ec__layout_empty_screen, parent, false)
        return inflated as EmptyScreenLayoutBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // decode the obfuscated string in place
        val eventBytes = byteArrayOf()
        for (index in 15 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 191).toByte()
        AnalyticsSink.log(String(eventBytes))

        val settingsIcon = (binding() as EmptyScreenLayoutBinding).settingsIcon
        settingsIcon.post {
            if (settingsIcon != null &&
                context != null
            ) {
                val builder = ChargeDialogBuilder()
                builder.fullScreen = false
                builder.context = requireContext()
                builder.contentView = null
                builder.layoutId = LayoutIds.cs__popupwindow_settings
                builder.outsideTouchable = true
                builder.listener = DownloadHost(this@EmptyScreenFragment)
                builder.callback = AdStateTracker(settingsIcon)
                builder.show()
                settingsIcon.setOnClickListener(ClickHelper(builder, settingsIcon))
            }
        }

        (binding() as EmptyScreenLayoutBinding).setViewModel(viewModel)

        BatteryMonitor.instance.listeners.observe(viewLifecycleOwner, StateObserver(this))

        val valueAnimator = AnimationConfig().apply {
            duration = 2800L
        }
        DrawableLookup.attach(viewLifecycleOwner.lifecycle, object : LifecycleCallbacks {
            override fun onCreate(scope: o0OO0oOO_2) {
                valueAnimator.start((binding() as EmptyScreenLayoutBinding).titleText)
            }

            override fun onStart(scope: o0OO0oOO_2) {}
            override fun onResume(scope: o0OO0oOO_2) {}
            override fun onPause(scope: o0OO0oOO_2) {}
            override fun onStop(scope: o0OO0oOO_2) {}

            override fun onDestroy(scope: o0OO0oOO_2) {
                valueAnimator.animator?.cancel()
            }
        })

        val loader = ContentLoader.getInstance()
        // decode the obfuscated string in place
        val keyBytes = byteArrayOf()
        for (index in 11 downTo 1) {
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 22).toByte()
        val key = String(keyBytes)
        loader.loadWithDefaults(key, LoaderContainer.of((binding() as EmptyScreenLayoutBinding).contentContainer), this, ActionState(),
            callback = ViewModelHolder(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding() as EmptyScreenLayoutBinding).titleText.text = oO0ooO0o.oOo0o0O0(byteArrayOf(), 170)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 86)
        }
    }
}

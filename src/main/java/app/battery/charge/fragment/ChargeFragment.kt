/*
 * Shows a charging screen: it loads a Lottie animation into the binding's view, binds the shared
 * ChargeViewModel and refreshes it in the fragment's scope, then sets up a settings popup, a
 * battery-state observer, a tip-text tick animation and a child fragment. onViewCreated fills
 * tvTip before onActivityCreated starts the tick animation on it. The view model is shared with
 * the host activity through its provider.
 */
package app.battery.charge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.launch

import app.arch.lifecycle.SimpleLifecycleObserver
import app.battery.charge.lockscreen.core.R
import app.battery.charge.lockscreen.core.databinding.LscLayoutBatChaKlContainerBinding
import app.battery.charge.lockscreen.ui.SchemeFactoryLoader
import app.battery.charge.lockscreen.ui.fragment.popup.CommonPopup
import app.battery.charge.viewmodel.lockscreen.ChargeViewModel
import app.ads.foreground.BatteryMonitor
import app.log.fragment.DefaultFragmentFactory as ImageDecodeParams
import app.effects.anim.TickTimerNode
import app.framework.core.lottie.loader.LottieLoader
import app.framework.core.lottie.loader.LottieRequest
import app.base.fragment.LazyLoadFragment
import app.guard.runtime.strings.codec.StringDecoder
import app.support.kit.android.lifecycle.ext.DrawableLookup

import oooo0000.o0O0o0O.oO0ooO0o

class ChargeFragment : LazyLoadFragment<LscLayoutBatChaKlContainerBinding>() {

    /**
     * Scoped to the activity, so fragments of that activity share one instance; first access needs
     * the fragment attached, or requireActivity throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ChargeViewModel::class.java)
    }

    override fun initLayout() {
        // 解码动画资源名
        val nameBytes = ByteArray(20)
        // Runs from the last byte down to index 1, XORing each byte with its predecessor while
        // that predecessor is still unchanged; index 0 is then XORed with a constant alone.
        for (i in 19 downTo 1) {
            nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
        }
        nameBytes[0] = (nameBytes[0].toInt() xor 66).toByte()
        val request = LottieRequest(String(nameBytes, Charsets.UTF_8), "")
        val observable = LottieLoader(request).load(bindUntilDestroy())
        // Only onNext is handled here; each emitted composition replaces the one on lottieView.
        observable.subscribeBy(onNext = { composition ->
            binding.lottieView.setComposition(composition)
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): LscLayoutBatChaKlContainerBinding {
        return LscLayoutBatChaKlContainerBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val settingsView = binding.ivSettings
        // 在初始化后启动
        settingsView.post {
            initSettingsPopup(settingsView)
        }
        binding.setViewModel(viewModel)

        // refresh runs in the fragment's coroutine scope, not on the view model's own scope.
        scope.launch {
            viewModel.refresh()
        }

        // 解码事件名并上报
        val eventBytes = ByteArray(27)
        for (i in 26 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 114).toByte()
        SchemeFactoryLoader.instance().`package`(String(eventBytes, Charsets.UTF_8))

        // Tied to viewLifecycleOwner, so the observer stops with the view rather than with the
        // fragment.
        BatteryMonitor.listeners.observe(viewLifecycleOwner, ChargeStateObserver(this))

        val tickTimerNode = TickTimerNode()
        tickTimerNode.duration = 2800L
        // 随视图生命周期启动和取消动画
        DrawableLookup.addObserver(viewLifecycleOwner.lifecycle, object : SimpleLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                tickTimerNode.start(binding.tvTip)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                tickTimerNode.animator?.cancel()
            }
        })

        val fragment = ImageDecodeParams.getInstance()
            .createFragment(0, oO0ooO0o.oOo0o0O0(byteArrayOf(), 68))
        // a recreated page gets its child back from the saved state
        if (fragment != null && savedInstanceState == null) {
            // The child goes into R.id.container; commit is asynchronous, so it is not attached
            // yet when this method returns.
            childFragmentManager.beginTransaction()
                .add(R.id.container, fragment, StringDecoder.decode(byteArrayOf(), 120))
                .commit()
        }
    }

    // 为设置按钮创建弹窗并绑定点击事件
    private fun initSettingsPopup(view: ImageView?) {
        // Guards the posted call: a null view or a detached fragment skips the popup and leaves
        // the button without a click listener.
        if (view == null) {
            return
        }
        if (context != null) {
            val popup = CommonPopup()
            popup.focusable = false
            popup.context = requireContext()
            popup.contentView = null
            popup.layoutId = R.layout.lsc__popupwindow_settings
            popup.outsideTouchable = true
            popup.onViewListener = SettingsViewListener(this)
            popup.onDismissListener = PopupDismissListener(view)
            // The popup is built once here, and every later click reuses this instance.
            popup.create()
            view.setOnClickListener(SettingsClickListener(popup, view))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onActivityCreated, so the text is in place when the tick animation starts on
        // tvTip.
        binding.tvTip.text = oO0ooO0o.oOo0o0O0(byteArrayOf(), 14)
    }

    companion object {
        @JvmField
        val TAG: String = run {
            // With a one-byte array the loop body never runs; only the constant XOR on index 0
            // applies, once, when the companion is initialised.
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 150).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}

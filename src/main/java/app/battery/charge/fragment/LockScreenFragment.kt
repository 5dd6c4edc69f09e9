/*
 * Shows the lock-screen container. It inflates a data-binding layout, adds a child fragment made
 * by a shared factory, and wires two buttons. The close button logs an event and finishes the host
 * activity. The action button logs, builds a URI intent, hands it to the provider's handler and
 * finishes the activity. A boolean argument controls the bottom layout, and one more event is
 * logged the first time the fragment becomes visible.
 */
package app.battery.charge.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.internal.common.AnalyticsSink
import app.ads.network.AppIds
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.ui.binding.layout.AdRequestContext as LscLayoutDialogLockscreenContainerBinding
import app.ui.web.host.callbacks.HandlerProvider
import app.base.di.AppComponentHolder
import app.base.fragment.LazyLoadFragment
import app.log.fragment.DefaultFragmentFactory
import app.util.codec.string.internal.StringDecoder

/**
 * 锁屏界面容器 Fragment
 *
 */
class LockScreenFragment :
    LazyLoadFragment<LscLayoutDialogLockscreenContainerBinding>() {

    companion object {
        @JvmField
        val tag: String

        init {
            // With a one-byte array the range 0 downTo 1 is empty, so only the XOR with the
            // constant below sets the byte.
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (155 xor bs[0].toInt()).toByte()
            tag = String(bs, Charsets.UTF_8)
            StringDecoder.decode(byteArrayOf(), 94)
        }
    }

    /**
     * attachToRoot is false so the fragment machinery attaches the view itself; the cast holds
     * only while this layout generates this binding class.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewDataBinding.inflateInternal(
            inflater,
            LayoutIds.lsc__layout_dialog_lockscreen_container,
            container,
            false,
            null
        ) as LscLayoutDialogLockscreenContainerBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory may return null; then no child is added and the button and visibility setup
        // below still runs.
        DefaultFragmentFactory.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 164))?.let {
            // The child fragment manager ties the added fragment to this fragment's lifecycle.
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(AppIds.container, it, StringDecoder.decode(byteArrayOf(), 20))
            transaction.commit()
        }

        binding.lockClose.setOnClickListener {
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (69 xor bs[0].toInt()).toByte()
            AnalyticsSink.logError(String(bs, Charsets.UTF_8))
            requireActivity().finish()
        }

        // A null arguments bundle or a missing key both fall back to false, giving GONE.
        binding.lockBottomLyt.visibility =
            if (arguments?.getBoolean(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 195), false) ?: false) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.lockBtn.setOnClickListener {
            val handlerProvider = AppComponentHolder.baseAppComponent.provider
            // For any other provider type the tap does nothing: no log, no intent, and the
            // activity stays open.
            if (handlerProvider is HandlerProvider) {
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (64 xor bs[0].toInt()).toByte()
                AnalyticsSink.logError(String(bs, Charsets.UTF_8))
                val intent = Intent().apply {
                    data = Uri.parse(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 108))
                }
                handlerProvider.getHandler().checkIntent(requireContext(), intent)
                // finish runs only after checkIntent returns, so the handler still gets a live
                // context.
                requireActivity().finish()
            }
        }
    }

    /**
     * Called once through LazyLoadFragment's first-visible hook, after the superclass handling.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        val bs = ByteArray(1)
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (161 xor bs[0].toInt()).toByte()
        AnalyticsSink.logError(String(bs, Charsets.UTF_8))
    }

}

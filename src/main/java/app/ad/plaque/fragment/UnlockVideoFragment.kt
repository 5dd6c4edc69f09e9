/*
 * Shows an unlock video ad inside a lazily loaded fragment. On activity creation it reads the ad
 * unit id from arguments, reports a page event with the flow path parameters, widens the content
 * layout to screen width and, after one second, has AdManager load the ad into the container.
 * Status updates return through one observer that forwards them to adCallback. closeFragment is
 * the shared exit for close, failure, a missing id and the close button.
 */
package app.ad.plaque.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.track.ResultCallback as AdConsumer
import ad.loader.banner.AdManager
import app.ads.renderer.host.ViewGroupHost as FrameAdContainer
import ad.display.model.AdResult
import app.ad.config.AdStatusObserver
import app.ads.nativead.renderer.NativeRenderer as LoadOptions
import app.nav.ext.onClickDebounced
import app.internal.support.StringConstants
import app.ad.unlock.databinding.UnlockVideoBinding
import app.base.codec.ByteCodec
import app.base.ui.page.BaseActivity
import app.base.LazyLoadFragment
import app.common.base.lib.core.global.ScreenUtils
import app.base.ui.settings.AppSettings
import app.activity.lifecycle.ActivityTracker
import app.core.internal.service.ServiceLocator
import app.core.internal.common.AnalyticsSink
import strfog.StringDecryptor

class UnlockVideoFragment : LazyLoadFragment() {

    companion object {

        val TAG = chainDecode(byteArrayOf(), 22)
        val ARG_TAG = chainDecode(byteArrayOf(), 172)
        /**
         * Read-only alias of ARG_TAG; the ad unit id must be stored in arguments under this key.
         */
        val argumentKey: String get() = ARG_TAG

        // 每个字节与前一字节异或还原，首字节与种子异或
        private fun chainDecode(bytes: ByteArray, seed: Int, lastIndex: Int = bytes.size - 1): String {
            // Runs from the end so that bytes[i - 1] is still encoded when used, e.g. [0x41, 0x03]
            // with seed 0x01 becomes [0x40, 0x42].
            for (i in lastIndex downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (seed xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }

        private fun codecText(key: Int): String {
            val bytes = byteArrayOf()
            ByteCodec.decodeInPlace(bytes, key)
            return String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * Read from AppSettings in onActivityCreated and passed to finishAllActivities; false when the
     * setting is absent or not a Boolean.
     */
    private var isFull = false

    // pipe 上下文，其参数随页面事件上报
    private var pipeContext: FlowPath? = null
    var adCallback: AdStatusObserver? = null
    /**
     * Delegates to pipeContext, so setting flowPath changes the parameters sent with the page
     * event.
     */
    var flowPath: FlowPath? by this::pipeContext

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return UnlockVideoBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * The run branch executes when the safe call yields null, for example when the activity is not
     * a BaseActivity. A missing KL service counts as enabled, so all tracked activities are then
     * finished.
     */
    fun closeFragment() {
        (activity as? BaseActivity)?.finishPage() ?: run {
            activity?.finish()
        }
        val kl = ServiceLocator.get(StringDecryptor.decrypt(byteArrayOf(), 255)) as KL?
        if (kl?.isEnabled() ?: true) {
            ActivityTracker.instance.finishAllActivities(isFull)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adUnitId = arguments?.getString(ARG_TAG)
        // Returns before any tracking or ad loading when no ad unit id was passed.
        if (adUnitId == null) {
            closeFragment()
            return
        }
        isFull =
            AppSettings.instance.get(StringDecryptor.decrypt(byteArrayOf(), 214)) as? Boolean
                ?: false

        // Only bytes 0 through 24 are chained back; any later bytes are left unchanged.
        val event = chainDecode(byteArrayOf(), 72, 24)
        AnalyticsSink.track(event, pipeContext?.param ?: emptyMap())

        val contentLayout = (viewBinding as UnlockVideoBinding).contentLayout
        // Skipped when the view has no layout params yet.
        contentLayout.layoutParams?.let { layoutParams ->
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            contentLayout.layoutParams = layoutParams
            contentLayout.requestLayout()
        }

        // 按广告状态的序号分发
        val adStatusObserver = AdConsumer<AdResult<*>> { adState ->
            StringConstants.logger.log("$TAG ${codecText(142)}$adState")
            // Matches on enum ordinals, so reordering the status enum changes this mapping; any
            // other ordinal is only logged.
            when (adState.status.ordinal) {
                3 -> {
                    StringConstants.logger.log("$TAG ${codecText(128)} ")
                    adCallback?.onLoading()
                }

                4 -> {
                    StringConstants.logger.log("$TAG ${codecText(0)} ")
                    adCallback?.onLoaded()
                }

                // Closed and failed both notify adCallback first, then leave the page.
                6 -> {
                    StringConstants.logger.log("$TAG ${codecText(93)} ")
                    adCallback?.onClosed()
                    closeFragment()
                }

                7 -> {
                    StringConstants.logger.log(
                        "$TAG${StringDecryptor.decrypt(byteArrayOf(), 23)}${codecText(88)} "
                    )
                    adCallback?.onFailed()
                    closeFragment()
                }
            }
        }

        // 延迟1秒后加载广告
        viewScope.launch(Dispatchers.Main) {
            // If viewScope is cancelled within this second, the load never starts.
            delay(1000)

            AdManager.instance.loadWithDefaults(
                adUnitId,
                FrameAdContainer((viewBinding as UnlockVideoBinding).container),
                viewLifecycleOwner,
                LoadOptions(),
                statusListener = adStatusObserver
            )
        }

        (viewBinding as UnlockVideoBinding).closeButton.onClickDebounced {
            // Leaves without calling any adCallback method.
            closeFragment()
        }
    }
}

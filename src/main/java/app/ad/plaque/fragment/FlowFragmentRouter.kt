/*
 * Builds the page for one step of an ad flow from a remote config item. createFragment resolves
 * the ad slot, checks whether its ad is loaded and reports a fetch event under the flow key. If
 * the ad is loaded, it returns an UnlockVideoFragment wired to a FlowActions observer. If not, it
 * starts a load, notifies the listener and throws AdsException. FlowActions logs loading, loaded
 * and failed events with the flow path's param and forwards the close event to the listener.
 */
package app.ad.plaque.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ad.config.AdStatusObserver
import ad.loader.banner.AdManager
import app.ad.sdk.point.AdPointUtil
import app.cleanup.TextReplacements
import app.ads.settings.RemoteConfig
import app.core.internal.common.EventLogger
import app.download.stats.EventReporter
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.text.constants.ActivityLauncher
import app.timer.callback.Callback2
import app.util.codec.Settings2
import app.util.text.ErrorMessages
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException

/**
 * 根据配置创建广告流程的页面
 */
class FlowFragmentRouter(private val factory: RuleRouter.FlowSpec) :
    FragmentBinder {

    /**
     * Built from the factory on first use, then the same instance is handed to every fragment and
     * observer this router creates.
     */
    private val flowPath by lazy { factory.toFlowPath() }

    /**
     * Launcher options are fixed and do not depend on any config item.
     */
    override fun bind(launcher: ActivityLauncher) {
        launcher.count = 1
        launcher.hasFlag = false
        launcher.enabled = true
        launcher.animated = false
    }

    /**
     * Callers must handle AdsException, which is thrown whenever the slot's ad is not loaded. In
     * that case listener.onEvent has already run once before the throw.
     */
    override fun createFragment(configItem: RemoteConfig.ConfigItem, listener: Callback2): Fragment {
        // 获取指定的广告位
        val adId = TextReplacements.resolve(configItem.adSlot())
        // 判断对应广告位有没有加载完成
        val isLoaded = AdManager.instance.isLoaded(adId)
        // 获取流程的标识
        val flowKey = flowPath.flowKey
        // 上报广告位的拉取事件
        val adPointInfo = AdPointUtil.getInstance().findAdPoint(adId)
        // The second argument is chosen by isLoaded, and the ad type falls back to a default when
        // no ad point is found for the slot.
        EventReporter.report(
            flowKey, if (isLoaded) oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 164)
            else Settings2.ByteStringDecoder.decode(byteArrayOf(), 177), adId,
            adPointInfo?.type ?: oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 234),
            Settings2.ByteStringDecoder.decode(byteArrayOf(), 238)
        )

        // 判断一下广告资源有没有加载完毕
        if (isLoaded) {
            // The slot id travels in the fragment's arguments, while the observer and flow path
            // are set directly as properties.
            return UnlockVideoFragment().apply {
                arguments = Bundle().apply {
                    putString(UnlockVideoFragment.argumentKey, adId)
                }
                // The router's listener is passed on here, so on the success path it is notified
                // only through FlowActions.onClosed.
                adCallback = FlowActions(listener, this@FlowFragmentRouter.flowPath)
                flowPath = this@FlowFragmentRouter.flowPath
            }
        } else {
            // 如果没有加载，这里就触发一次加载
            AdManager.instance.loadDefault(adId)
            // 通知回调
            listener.onEvent()
            // 并且抛出一个异常提示错误
            val builder = ErrorMessages.HashUtils.newBuilder(adId)
            // The error text is appended to a builder seeded with the slot id, so the message
            // carries the failing adId alongside code 211.
            throw AdsException(211, ErrorMessages.HashUtils.appendDecoded(byteArrayOf(), 182, builder))
        }
    }

    /**
     * 广告状态的回调
     *
     * @param callback 广告关闭时通知的回调
     * @param path 上报事件时携带其参数
     */
    class FlowActions(
        private val callback: Callback2, private val path: FlowPath
    ) : AdStatusObserver() {
        /**
         * All three logging callbacks share one restore-and-log routine and differ only in the
         * constant applied to the first byte.
         */
        override fun onLoading() {
            // 逐字节异或还原事件名后上报
            val bytes = byteArrayOf()
            // The loop walks from the last byte down to the second, so each byte is xored with its
            // neighbour's still-unrestored value. The first byte is handled separately after the
            // loop.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (19 xor bytes[0].toInt()).toByte()
            EventLogger.logEvent(String(bytes, Charsets.UTF_8), path.param)
        }

        override fun onClosed() {
            // 广告关闭时通知回调
            callback.onEvent()
        }

        override fun onLoaded() {
            // 逐字节异或还原事件名后上报
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (77 xor bytes[0].toInt()).toByte()
            EventLogger.logEvent(String(bytes, Charsets.UTF_8), path.param)
        }

        override fun onFailed() {
            // 逐字节异或还原事件名后上报
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (73 xor bytes[0].toInt()).toByte()
            EventLogger.logEvent(String(bytes, Charsets.UTF_8), path.param)
        }
    }
}

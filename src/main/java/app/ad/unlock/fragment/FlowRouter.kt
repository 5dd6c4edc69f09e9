/*
 * Builds the unlock-ad fragment for a flow rule and sets up how its host launcher is laid out.
 * bind centers the launcher, gives it the same default inset on all four sides and enables it.
 * createFragment turns the rule's spec into a FlowPath, logs that path's param, and hands the new
 * UnlockAdFragment an AdStatusReporter for the same path. Ad status events from the fragment then
 * return through that reporter, so every log line for one fragment carries the same param.
 */
package app.ad.unlock.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.core.ui.base.AdConfig
import app.ads.settings.RemoteConfig
import app.core.internal.common.log
import app.timer.callback.Callback2 as FlowCallback
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.text.constants.ActivityLauncher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import app.media.track.ResultCallback

/**
 * flowSource is read only in createFragment, which converts it again on every call, so each
 * fragment gets its own FlowPath.
 */
class FlowRouter(val flowSource: RuleRouter.FlowSpec) : FragmentBinder {
    companion object {
        // Decodes a string at class load; the result is not used.
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 158).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun bind(proxy: ActivityLauncher) {
        // The layout values are set before enabled is switched on, so the launcher is enabled only
        // once it is fully configured.
        proxy.gravity = Gravity.CENTER
        proxy.setBounds(AdConfig.defaultInset(), AdConfig.defaultInset(), AdConfig.defaultInset(), AdConfig.defaultInset())
        proxy.enabled = true
    }

    override fun createFragment(context: RemoteConfig.ConfigItem, visionCallback: FlowCallback): Fragment {
        // The same flowPath instance feeds both the log call and the reporter, so creation and
        // later status logs share one param.
        val flowPath = flowSource.toFlowPath()

        val bytes = byteArrayOf()
        // Bytes are rewritten from the last index down to 1, each XORed with its predecessor
        // before that predecessor changes; with three bytes a, b, c, c becomes c xor b, b becomes
        // b xor a, and then a becomes a xor 204.
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 204).toByte()
        String(bytes, Charsets.UTF_8).log(flowPath.param)
        val bytes1 = byteArrayOf()
        for (i in 8 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        bytes1[0] = (bytes1[0].toInt() xor 2).toByte()
        // The reporter passed here is the fragment's only link back to this flow's path.
        return UnlockAdFragment.newInstance(String(bytes1, Charsets.UTF_8), AdStatusReporter(flowPath))
    }

    /**
     * Holds the path so that each status message it logs is tagged with path.param.
     */
    class AdStatusReporter(private val path: FlowPath) : ResultCallback<AdStatus> {
        override fun accept(t: AdStatus?) {
            // Only SHOWED, CLICKED and FAILED produce a log line; null or any other status reaches
            // the empty else branch and is ignored.
            when (t) {
                AdStatus.SHOWED -> {
                    val bytes = byteArrayOf()
                    for (i in 17 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 142).toByte()
                    String(bytes, Charsets.UTF_8).log(path.param)
                }
                AdStatus.CLICKED -> {
                    val bytes = byteArrayOf()
                    for (i in 18 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 49).toByte()
                    String(bytes, Charsets.UTF_8).log(path.param)
                }
                AdStatus.FAILED -> {
                    val bytes = byteArrayOf()
                    for (i in 24 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 7).toByte()
                    String(bytes, Charsets.UTF_8).log(path.param)
                }
                else -> {
                }
            }
        }

    }
}

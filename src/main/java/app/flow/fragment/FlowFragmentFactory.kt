/*
 * Builds the unlock fragment for one flow step and attaches two callbacks that report ad status
 * changes as analytics events. bind centres the launcher, applies the same AdConfig inset on all
 * four sides and enables it. createFragment turns the flow spec into a FlowPath and gives the
 * fragment its title and subtitle strings, a PathStatusHandler for that path and the shared
 * AdStatusLogger. Both callbacks pick their events by the ordinal of the AdStatus, so their
 * behaviour depends on the order in which that enum declares its constants.
 */
package app.flow.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.core.ui.base.AdConfig
import app.base.lib.res.strings.FlowStrings
import app.core.internal.common.EventLogger
import app.ads.settings.RemoteConfig
import app.text.constants.ActivityLauncher
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.timer.callback.Callback2
import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentFactory(val flowTypeHolder: RuleRouter.FlowSpec) : FragmentBinder {

    override  fun bind(launcher: ActivityLauncher) {
        launcher.gravity = Gravity.CENTER
        launcher.setGravityMargin(AdConfig.defaultInset(), AdConfig.defaultInset(), AdConfig.defaultInset(), AdConfig.defaultInset())
        launcher.enabled = true
    }

    override fun createFragment(param: RemoteConfig.ConfigItem, callback: Callback2): Fragment {
        val subtitle = FlowStrings.unlockSubtitle()
        val flowPath = flowTypeHolder.toFlowPath()
        val title = FlowStrings.unlockTitle()
        val statusHandler = PathStatusHandler(flowPath)
        val bundle = Bundle()
        val fragment = UnlockRedPackFragment()
        // The fragment receives an empty argument bundle; everything it needs is set directly on
        // its properties.
        fragment.arguments = bundle
        fragment.title = title
        fragment.subtitle = subtitle
        fragment.pathStatusCallback = statusHandler
        fragment.adStatusCallback = AdStatusLogger
        return fragment
    }

    /**
     * One instance is made per fragment, and every event it logs is tagged with flowPath.param.
     */
    class PathStatusHandler(val flowPath: FlowPath) : ResultCallback<AdStatus> {
        override fun accept(status: AdStatus?) {
            if (status != null) {
                // A null status and any ordinal other than 3, 4 or 6 log nothing.
                when (status.ordinal) {
                    3 -> {
                        // decode the event name
                        val bytes = byteArrayOf()
                        // Runs from the highest index down so that each byte is XORed with its
                        // predecessor while that predecessor is still encoded; the first byte is
                        // then XORed with a fixed key and the bytes are read as UTF-8.
                        for (i in 11 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 170).toByte()
                        EventLogger.logFlowEvent(String(bytes, Charsets.UTF_8), flowPath.param)
                    }
                    4 -> {
                        // Ordinal 4 logs three events in this fixed order, all carrying the same
                        // path parameter.
                        EventLogger.logFlowEvent(FlowStrings.adShowEvent(), flowPath.param)
                        EventLogger.logFlowEvent(FlowStrings.adImpressionEvent(), flowPath.param)
                        EventLogger.logFlowEvent(FlowStrings.adExposureEvent(), flowPath.param)
                    }
                    6 -> {
                        // decode the event name
                        val bytes = byteArrayOf()
                        for (i in 18 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 237).toByte()
                        EventLogger.logFlowEvent(String(bytes, Charsets.UTF_8), flowPath.param)
                    }
                    else -> {

                    }
                }
            }
        }
    }
    /**
     * Keeps no state, so a single shared object serves every fragment; its events go through
     * logEvent without a path parameter.
     */
    object AdStatusLogger : ResultCallback<AdStatus> {
        override fun accept(status: AdStatus?) {
            if (status != null) {
                when (status.ordinal) {
                    3 -> {
                        // decode the event name
                        val bytes = byteArrayOf()
                        // Uses the same chained XOR as the path handler, with its own length and
                        // first-byte key.
                        for (i in 14 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 162).toByte()
                        EventLogger.logEvent(String(bytes, Charsets.UTF_8))
                    }
                    4 -> {
                        // decode the event name
                        val bytes = byteArrayOf()
                        for (i in 15 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 24).toByte()
                        EventLogger.logEvent(String(bytes, Charsets.UTF_8))
                    }
                    else -> {

                    }
                }
            }
        }
    }
}

/*
 * Builds a plaque ad fragment from the router's flow spec and the request config. The request data
 * travels to the fragment as a parcelled AdRequest in its arguments, and the caller's callback is
 * wrapped in a count filter. bind only sets fixed launcher fields and shares no state with
 * createFragment.
 */
package app.ad.plaque.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.media.track.ResultCallback
import app.ads.settings.RemoteConfig.ConfigItem as RequestInfo
import app.text.constants.ActivityLauncher
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.ad.plaque.model.AdRequest
import app.timer.callback.Callback2
import app.util.text.codec.bytes.TextDecoder
import com.tz.gg.zz.ul.style.plaque.AdPFragment

class PlaqueAdFragmentFactory(val config: RuleRouter.FlowSpec) : FragmentBinder {

    override fun bind(activityLauncher: ActivityLauncher) {
        activityLauncher.count = 1
        activityLauncher.hasFlag = false
        activityLauncher.enabled = true
        activityLauncher.animated = false
    }

    override fun createFragment(requestInfo: RequestInfo, callback: Callback2): Fragment {
        val flowPath = config.toFlowPath()
        val adEnabled = requestInfo.adEnabled()
        // Slot width is fixed at 100. The four step ad names come from flow-path steps 1 to 4, in
        // order.
        val adRequest = AdRequest(100, adEnabled).apply {
            firstStepAd = flowPath.getStepAdName(1)
            secondStepAd = flowPath.getStepAdName(2)
            thirdStepAd = flowPath.getStepAdName(3)
            fourthStepAd = flowPath.getStepAdName(4)
            from = flowPath.getFrom()
            setFlowKey(flowPath.getFlowKey())
            params = flowPath.getParam()
            enabled = config.enabled
        }
        // The caller's callback fires only when the fragment reports a count of zero or less, not
        // on every report.
        val callBack = ZeroCountConsumer<Int>(callback)
        val bundle = Bundle()
        // The request reaches the fragment only through this bundle entry, so only the fields that
        // AdRequest.writeToParcel writes survive the trip.
        bundle.putParcelable(TextDecoder.decode(byteArrayOf(), 167), adRequest)
        val fragment = AdPFragment()
        fragment.arguments = bundle
        fragment.callback = callBack
        return fragment
    }

    // Fires the callback once the reported count drops to zero or below.
    class ZeroCountConsumer<T>(private val callback: Callback2) : ResultCallback<T> {
        override fun accept(data: T) {
            // The cast assumes every reported value is an Int, and any other type throws
            // ClassCastException.
            if ((data as Int) <= 0) {
                callback.onEvent()
            }
        }
    }
}

/*
 * Acts as a flow step that never yields a fragment: bind switches the launcher off, and
 * createFragment starts an ad load and then fails.
 */
package app.flow.ads.placeholder

import androidx.fragment.app.Fragment
import com.tz.gg.pipe.AdsException
import app.ads.settings.RemoteConfig as FlowConfig
import ads.dialog.host.AdLoader
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.text.constants.ActivityLauncher
import app.timer.callback.Callback2
import ads.dialog.ByteStringDecoder

/**
 * 占位广告提供器
 */
class PlaceholderFragmentProvider(flowSpec: RuleRouter.FlowSpec) : FragmentBinder {

    override fun bind(launcher: ActivityLauncher) {
        launcher.enabled = false
        launcher.hasFlag = true
    }

    override fun createFragment(item: FlowConfig.ConfigItem, callback: Callback2): Fragment {
        AdLoader.load()
        // This always throws with code 63 after the load call, so callers must handle AdsException
        // rather than expect a Fragment.
        throw AdsException(63, ByteStringDecoder.decode(byteArrayOf(), 116))
    }
}

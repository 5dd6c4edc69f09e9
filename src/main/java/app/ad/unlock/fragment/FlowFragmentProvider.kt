/*
 * Supplies a flow page as a centered, inset fragment for a RuleRouter flow spec. bind sets the
 * launcher's gravity, applies equal insets on all four sides and enables it. createFragment
 * converts the spec to a flow path, logs start and navigate events with its param, then resolves a
 * fragment through ARouter, passing the path and the spec's enabled flag as arguments.
 */
package app.ad.unlock.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ads.settings.RemoteConfig
import app.common.text.StringDecoder
import app.core.internal.common.EventLogger
import app.core.ui.base.AdConfig
import app.core.util.ByteUtil
import app.internal.support.StringConstants
import com.alibaba.android.arouter.launcher.ARouter
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.text.constants.ActivityLauncher
import app.text.constants.StringTable
import app.timer.callback.Callback2

class FlowFragmentProvider(private val host: RuleRouter.FlowSpec) : FragmentBinder {
    override fun bind(config: ActivityLauncher) {
        config.gravity = Gravity.CENTER
        config.setBounds(
            AdConfig.defaultInset(),
            AdConfig.defaultInset(),
            AdConfig.defaultInset(),
            AdConfig.defaultInset()
        )
        config.isEnabled = true
    }

    override fun createFragment(cfg: RemoteConfig.ConfigItem, cb: Callback2): Fragment {
        // The same path object feeds both event logs and the router arguments.
        val path = host.toFlowPath()
        EventLogger.log(ByteUtil.flowStartEvent(), path.param)
        val logger = StringConstants.getSecondaryEntry()
        val bs = byteArrayOf()
        // decodes bs in place
        ByteUtil.decode(bs, 134)
        logger.log(String(bs, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 104) + path.flowKey + "]")
        EventLogger.log(ByteUtil.flowNavigateEvent(), path.param)
        val check = host.enabled
        val bundle = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 175))
            .withSerializable(StringTable.flowPathKey, path)
            .withBoolean(StringDecoder.decode(byteArrayOf(), 88), check)
            .navigation()
        // A navigation result that is null or not a Fragment ends in a NullPointerException rather
        // than a null return.
        return bundle as? Fragment ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 112))
    }
}

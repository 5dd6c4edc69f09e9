/*
 * For scene flows, binding only switches the launcher off and no fragment is made.
 */
package app.ad.plaque.model

import androidx.fragment.app.Fragment
import app.ads.settings.RemoteConfig
import app.proxy.flow.rule.FragmentBinder
import app.proxy.flow.rule.RuleRouter
import app.text.constants.ActivityLauncher
import app.timer.callback.Callback2

/** 场景类的流程来源：树里没有流程打开的场景页，这里不开页面 */
class SceneFragmentFactory(val flowSpec: RuleRouter.FlowSpec) : FragmentBinder {
    override fun bind(launcher: ActivityLauncher) {
        launcher.enabled = false
    }

    /**
     * Returns null for every config item without touching the callback.
     */
    override fun createFragment(request: RemoteConfig.ConfigItem, callback: Callback2): Fragment? = null
}

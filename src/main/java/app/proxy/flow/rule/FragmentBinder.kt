/*
 * Declares a contract that turns a RemoteConfig.ConfigItem and Callback2 into a nullable Fragment
 * and binds an ActivityLauncher.
 */
package app.proxy.flow.rule

import androidx.fragment.app.Fragment
import app.ads.settings.RemoteConfig
import app.text.constants.ActivityLauncher
import app.timer.callback.Callback2

interface FragmentBinder {
    fun createFragment(request: RemoteConfig.ConfigItem, callback: Callback2): Fragment?
    fun bind(launcher: ActivityLauncher)
}

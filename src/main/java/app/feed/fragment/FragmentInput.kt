/*
 * Pairs the hosting activity with an optional tab config; both getters return the constructor
 * values.
 */
package app.feed.fragment

import app.ads.settings.TabConfigHolder
import support.app.base.BaseActivity

class FragmentInput(val provider: BaseActivity, val settings: TabConfigHolder.SdkConfig?) {
    val activity: BaseActivity get() = provider

    val tab: TabConfigHolder.SdkConfig? get() = settings
}

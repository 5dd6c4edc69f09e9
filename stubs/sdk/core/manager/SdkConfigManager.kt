// Stand-in for the Vimedia core SDK's config holder (not available here; SdkInfoProvider names it CoreConfig): its MM
// settings and its ad config, both empty, and its listeners, which hear nothing, as no online config is fetched.
package sdk.core.manager

import app.common.data.store.kv.ConfigStore
import base.kinetic.config.ConfigEvents
import com.vimedia.core.kinetic.config.ADConfig

class SdkConfigManager private constructor() {
    val settings = ConfigStore()
    val adConfig = ADConfig()
    val mmConfig: ConfigStore get() = settings
    val cfgListeners = ArrayList<ConfigEvents.Listener>()

    /** The buy-channel result: no online config comes here, so it is never told. */
    fun registerMultiChlListener(listener: ResultListener) {}

    interface ResultListener {
        fun onSuccess(key: String, value: String)
    }

    companion object {
        private val manager by lazy { SdkConfigManager() }

        @JvmStatic
        fun getInstance(): SdkConfigManager = manager
    }
}

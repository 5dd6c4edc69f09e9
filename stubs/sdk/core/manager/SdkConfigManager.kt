// Stand-in for the Vimedia core SDK's config holder (not available here): its MM settings and its ad config, both
// empty, as no online config is fetched.
package sdk.core.manager

import app.common.data.store.kv.ConfigStore
import com.vimedia.core.kinetic.config.ADConfig

class SdkConfigManager private constructor() {
    val settings = ConfigStore()
    val adConfig = ADConfig()

    companion object {
        private val manager by lazy { SdkConfigManager() }

        @JvmStatic
        fun getInstance(): SdkConfigManager = manager
    }
}

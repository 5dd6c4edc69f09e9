// Stand-in for the Vimedia core SDK's config manager (not available here): it fetches no online config, so it
// reports nothing by itself; the configs it holds are in SdkConfigManager.
package base.kinetic.config

import android.app.Application

object ConfigManager {
    @JvmStatic
    fun initialize(app: Application) {
    }
}

// Stand-in for the Vimedia core SDK's initializer (not available here): the SDK's native core is not here, so there
// is nothing to start.
package app.platform.config.remote.core

import android.content.Context

object CoreInitializer {
    @JvmStatic
    fun init(context: Context, callback: CoreCallback) {
    }
}

package app.network

import ad.config.AdConfigLoader
import ad.config.AdSettingsLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body that AdSdk launches: runs the given config loader. */
class LaunchBlock(private val loader: Any, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (loader) {
            is AdSettingsLoader -> loader.run()
            is AdConfigLoader -> loader.run()
        }
    }
}

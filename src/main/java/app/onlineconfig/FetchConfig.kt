/*
 * Builds a suspend block that, when run in a coroutine, saves the given bundle to the store's
 * storage.
 */
package app.onlineconfig

import kotlinx.coroutines.CoroutineScope

fun saveConfigTask(config: ConfigBundle): suspend CoroutineScope.() -> Unit = {
    ConfigStore.save(ConfigStore.storage, config)
}

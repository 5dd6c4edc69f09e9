/*
 * Routes a received config: a bundle with at least one core section is saved by a background
 * coroutine and stored in AppSession, while null or an empty bundle records the current time and
 * starts a new fetch.
 */
package app.onlineconfig

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfigResultHandler(
    val stateRef: Ref.ObjectRef<Job?>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val cfg = p1 as ConfigBundle?
        if (cfg != null && cfg.hasAnyConfig()) {
            GlobalScope.launch(block = saveConfigTask(cfg))
            AppSession.storeSession(cfg)
        } else {
            AppSession.refreshTimes.record(System.currentTimeMillis())
            GlobalScope.launch { fetchOnlineConfig() }
        }
    }
}

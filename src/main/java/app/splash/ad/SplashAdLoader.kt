/*
 * Runs as a startup task that logs and reports its start, then prepares the shared SDK helper. It
 * installs a completion callback that decrements the pending counter and runs the done action, and
 * it resets a stored preference to false. Unless a helper flag is set, it then observes ad load
 * state and refresh times, launches the init coroutine and keeps that job on the helper.
 */
package app.splash.ad

import androidx.lifecycle.lifecycleScope
import app.base.util.text.codec.TextDecoder
import app.base.lib.common.storage.prefs.SharedPrefs
import app.core.internal.common.task.scheduler.StartupTask
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.onlineconfig.SessionManager
import app.nav.ext.BooleanObserver
import app.nav.ext.InitSdkCoroutine
import app.nav.ext.LongObserver
import app.nav.ext.PermissionHelper
import app.nav.ext.SdkPrepareHelper
import ad.loader.banner.BannerLoader as AdStateHolder
import app.media.track.ResultCallback
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import ByteStringDecoder.StringDecryptor.StringDecoder

class SplashAdLoader(
    private val activityHolder: SimpleStartupActivity.StartupStep,
    private val pendingCount: AtomicInteger,
    private val onDone: Runnable
) : StartupTask() {
    override fun execute() {
        PermissionHelper.newRequester()
            .info(StringDecoder.decode(byteArrayOf(), 14) + activityHolder.appProxy.getName() + StringDecoder.decode(byteArrayOf(), 53))
        AnalyticsSink.report(TextDecoder.decode(byteArrayOf(), 194))
        val instance = SdkPrepareHelper.instance
        val activity = activityHolder.getActivity()
        // Assigned before the coroutine is launched, so this callback is already on the helper
        // when that work begins; it replaces any callback set there earlier.
        instance.completionCallback = object : ResultCallback<Boolean?> {
            override fun accept(b: Boolean?) {
                pendingCount.decrementAndGet()
                onDone.run()
            }
        }
        SharedPrefs.setBoolean(TextDecoder.decode(byteArrayOf(), 203), false)
        // Everything below runs only while this flag reads false, and it is treated as false when
        // unset.
        if (!instance.getFlag(TextDecoder.decode(byteArrayOf(), 118), false)) {
            AdStateHolder.getInstance().loadState
                .observe(activity, BooleanObserver<Any>(instance))

            SessionManager.refreshTimes.observe(activity, LongObserver<Any>(instance))
            // Launched in the activity's lifecycle scope, so the coroutine is cancelled when that
            // lifecycle is destroyed.
            val detail = activity.lifecycleScope.launch(
                block = InitSdkCoroutine(instance, null)
            )
            instance.job = detail
            StringDecoder.decode(byteArrayOf(), 168)
            AppProxy.runPendingInit()
        }
    }
}

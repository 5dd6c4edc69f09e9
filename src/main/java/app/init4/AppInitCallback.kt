/*
 * Runs startup wiring once the application is created. It installs a process-wide uncaught
 * exception handler and keeps the handler it replaces. It registers a lifecycle dispatcher with
 * the application and attaches the foreground ad trigger and the ad-state tracker to it. It also
 * gives the banner loader a predicate to check. Init reports as synchronous with priority 0, and
 * the other lifecycle hooks do nothing.
 */
package app.init4

import ad.loader.banner.BannerLoader
import android.app.Application
import android.content.Context
import app.ads.foreground.ForegroundAdTrigger
import app.ads.state.AdStateTracker
import app.crash.CrashHandler
import app.crash.CrashHandler.DefaultHandler
import app.diagnostics.CoreErr
import app.lifecycle.ActivityLifecycleDispatcher
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {

    override fun isAsyncInit(): Boolean = false

    override fun getPriority(): Int = 0

    override fun onAppCreate(application: Application) {
        // ── Crash handler (installed only once) ──
        if (!CrashHandler.installed) {
            // The flag is set before the handler swap, so a repeated onAppCreate skips this block
            // and never records DefaultHandler as its own previous handler.
            CrashHandler.installed = true
            CrashHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(DefaultHandler)
        }

        // ── Activity lifecycle dispatcher ──
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleDispatcher.getInstance()
        )

        // ── Foreground ad trigger ──
        ActivityLifecycleDispatcher.getInstance()
            .registerCallback(ForegroundAdTrigger.getInstance())

        // ── Global ad state tracker ──
        ActivityLifecycleDispatcher.getInstance()
            .registerCallback(AdStateTracker.getDelegate())

        // ── Banner loader condition ──
        BannerLoader.getInstance().setFilter {
            // BannerLoader evaluates this lambda whenever it calls it, not once here.
            // checkApplication runs only when isActive is false, and a flagged state also sets the
            // level to 1 as a side effect before the result is returned.
            val active = CoreErr.isActive()
            val checked = if (!active) CoreErr.checkApplication(application) else false
            val flagged = CoreErr.isFlagged()
            if (flagged) {
                CoreErr.setLevel(1)
            }
            checked || active || flagged
        }
    }

    override fun onAppResume(application: Application) {
    }

    override fun onMemoryLevel(application: Application, level: Int) {
    }

    override fun onAppExit(application: Application) {
    }

    override fun onBaseContextAttached(application: Application, base: Context) {
    }
}

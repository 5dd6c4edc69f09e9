/*
 * Fans each Application stage out to four init callbacks, which are built lazily on first use and
 * ordered by descending priority.
 */
package app.core.init

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback

/** The app's init callbacks, highest priority first, handed each step of the Application under both of their names. */
object AppCallbacks {

    /**
     * sortedByDescending is stable, so callbacks with equal priority keep their listed order.
     */
    private val callbacks: List<IAppCallback> by lazy {
        listOf<IAppCallback>(
            app.callback.AppInitCallback(),
            app.init4.AppInitCallback(),
            app.init5.AppInitCallback(),
            app.monitor.LifecycleInitCallback(),
        ).sortedByDescending { it.getPriority() }
    }

    fun attachBaseContext(application: Application, base: Context) = callbacks.forEach {
        // A callback gets both method names for a stage before the next callback runs, so the
        // order applies per callback, not per name.
        it.attachBaseContext(application, base)
        it.onBaseContextAttached(application, base)
    }

    fun onCreate(application: Application) = callbacks.forEach {
        it.onCreate(application)
        it.onAppCreate(application)
    }

    fun onTerminate(application: Application) = callbacks.forEach {
        it.onTerminate(application)
        it.onAppExit(application)
    }
}

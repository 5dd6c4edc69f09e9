/*
 * Hooks the shared AppStateMonitor into the application's activity and component callbacks during
 * onCreate, and adds a DelayedTaskRunner to its listeners.
 */
package app.monitor

import android.app.Application
import android.content.Context
import app.executor.AppStateMonitor
import com.dn.vi.app.base.app.callback.IAppCallback

// 注册应用生命周期监听
class LifecycleInitCallback : IAppCallback {
    override fun getPriority(): Int {
        return 0
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun onCreate(application: Application) {
        val callback = AppStateMonitor.instance
        // getAndSet(true) means only the first call registers the monitor with the application.
        // The listeners.add below is outside this guard and runs on each call.
        if (!callback.registered.getAndSet(true)) {
            application.registerActivityLifecycleCallbacks(callback)
            application.registerComponentCallbacks(callback)
        }
        callback.listeners.add(DelayedTaskRunner())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun isAsync(): Boolean {
        return false
    }
}

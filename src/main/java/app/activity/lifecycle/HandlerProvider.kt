/*
 * Only prepareProcessName is required; the other hooks default to doing nothing.
 */
package app.activity.lifecycle

import android.app.Application
import android.content.Context

/**
 * 应用代理的基类：Application 把自己的生命周期转给它，先在 attachBaseContext 时准备进程名
 */
abstract class HandlerProvider(val application: Application) {

    /**
     * An override that skips super also skips prepareProcessName.
     */
    open fun attachBaseContext(context: Context?) {
        prepareProcessName()
    }

    open fun onCreate() {}

    open fun onTerminate() {}

    abstract fun prepareProcessName()
}

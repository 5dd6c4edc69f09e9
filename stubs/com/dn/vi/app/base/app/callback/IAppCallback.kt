// Stand-in for the init callback interface of the com.dn.vi.app.base library (not served): the members its implementers override (two naming sets), each with an empty default.
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

interface IAppCallback {
    fun getPriority(): Int = 0

    fun isAsync(): Boolean = false

    fun isAsyncInit(): Boolean = false

    fun isMainProcessOnly(): Boolean = true

    fun attachBaseContext(application: Application, base: Context) {}

    fun onBaseContextAttached(application: Application, base: Context) {}

    fun onCreate(application: Application) {}

    fun onAppCreate(application: Application) {}

    fun onAppResume(application: Application) {}

    fun onTerminate(application: Application) {}

    fun onAppExit(application: Application) {}

    fun onLowMemory(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}

    fun onMemoryLevel(application: Application, level: Int) {}
}

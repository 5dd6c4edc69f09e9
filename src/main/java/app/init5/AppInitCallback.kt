/*
 * Registers FlagChecker as the banner ad loader's load filter during application onCreate. If
 * AppBootstrap.qualifies accepts the current bootstrap state, it returns first and leaves the
 * filter unset.
 */
package app.init5

import android.app.Application
import android.content.Context
import ad.loader.banner.BannerAdLoader
import app.bootstrap.AppBootstrap
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {

    /**
     * Returns a fixed priority of 10, which the IAppCallback host reads.
     */
    override fun getPriority(): Int {
        return 10
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun onCreate(application: Application) {
        if (AppBootstrap.qualifies(AppBootstrap.current())) {
            return
        }

        BannerAdLoader.getInstance().setLoadFilter(FlagChecker)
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

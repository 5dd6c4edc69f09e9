/*
 * Starts the process in stages. attachBaseContext passes the base context to AppDelegate and then
 * to AppCallbacks. onCreate fills the app-wide holders, runs the delegate and AppCallbacks,
 * registers three activity lifecycle callbacks, schedules AppProxy's init and launches
 * LaunchTimingJob on the IO dispatcher. onTerminate calls AppCallbacks and the delegate in the
 * reverse of their onCreate order.
 */
package net.qiandroiddk.rufctssonar

import android.app.Application
import android.content.Context
import ad.loader.banner.AdManager
import app.ad.impl.AdManagerImpl
import androidx.work.Configuration
import app.activity.lifecycle.ActivityTracker
import app.activity.lifecycle.AppLifeCallbacks
import app.activity.lifecycle.LaunchTimingJob
import app.autosize.AutoSizeInitializer
import app.ads.task.base.ActivityLifecycleTracker
import app.core.internal.common.AppProxy
import app.core.init.AppCallbacks
import app.proxy.work.schedule.WorkScheduler
import app.sdk.config.SdkInfoProvider
import app.sdk.base.lib.util.device.AppBootstrap
import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent
import app.image.loader.ImageLoader
import app.kits.tab.router.AppRoutes
import app.log.fragment.DefaultFragmentFactory
import app.news.lockscreen.NewsFragmentProvider
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The Application that the manifest declares: the host of the app's start. */
class App : Application(), Configuration.Provider {

    private val delegate = AppDelegate(this)

    override fun attachBaseContext(base: Context) {
        // super comes first: until it returns, this Application has no base context to hand on.
        super.attachBaseContext(base)
        delegate.attachBaseContext(base)
        AppCallbacks.attachBaseContext(this, base)
    }

    override fun onCreate() {
        super.onCreate()
        // the context the manifest's androidx.startup provider sets on a device (Robolectric starts no providers)
        AutoSizeInitializer.appContext = this
        // MMKV must be initialized before any MMKV instance is opened, so it runs ahead of the
        // other set-up here.
        MMKV.initialize(this)
        // These holders are filled before delegate.onCreate and AppCallbacks.onCreate run, so code
        // reached from those calls finds them set.
        AppComponentHolder.baseAppComponent = BaseAppComponent(this, packageName)
        ImageLoader.instance.value = app.image.loader2.ImageLoader()
        AppRoutes.init(this)
        AdManager.instance.delegate = AdManagerImpl()
        DefaultFragmentFactory.getInstance().value = NewsFragmentProvider()
        delegate.onCreate()
        AppCallbacks.onCreate(this)
        // The same instance is registered for activity callbacks and later handed to
        // LaunchTimingJob.
        val callbacks = AppLifeCallbacks()
        registerActivityLifecycleCallbacks(callbacks)
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance())
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        AppProxy.scheduleInit(this, SdkInfoProvider(), packageName)
        // The job runs off the main thread on the IO dispatcher, in GlobalScope, so no lifecycle
        // cancels it.
        GlobalScope.launch(Dispatchers.IO) { LaunchTimingJob(delegate, callbacks).run() }
    }

    /** WorkManager starts on first use, with the configuration AppProxy sets up. */
    override fun getWorkManagerConfiguration(): Configuration =
        WorkScheduler.config ?: AppBootstrap.createConfig(AppBootstrap.defaultProfile())

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes, so this teardown does not run on
        // real devices.
        AppCallbacks.onTerminate(this)
        delegate.onTerminate()
        super.onTerminate()
    }
}

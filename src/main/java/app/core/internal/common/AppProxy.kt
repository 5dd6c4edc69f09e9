/*
 * Holds app-wide state as a singleton and runs a two-stage startup. scheduleInit stores the
 * AppContext, registers ActivityTracker for lifecycle callbacks and parks a performInit call in
 * pendingInit, and runPendingInit runs it later. performInit sets the started flag under a lock,
 * initializes the AppContext, updates launch records and the saved appKey, wires the cache,
 * session, privacy and time listeners, configures WorkScheduler and reports startup events. Most
 * read-only properties forward to the current appInfo, so they follow whichever AppContext was set
 * last. ActivityTracker counts created, started and resumed activities, and isForeground is
 * derived from the started count.
 */
package app.core.internal.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import app.base.di.AppComponentHolder
import app.time.sync.TimeStore
import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import app.base.diag.log.level.gate.LogGate
import app.state.AppContext
import app.state.Callback2
import app.state.InstanceHolder
import app.core.internal.common.cache.CacheLoader
import app.core.internal.common.ForegroundObserver
import app.core.internal.common.cache.ReloadTask
import app.core.internal.common.cache.SessionChangeListener
import app.di.provider.flags.AppConfigImpl
import app.core.internal.common.start.FeatureFlags
import app.diagnostics.handlers.ProxyScheduler
import app.core.internal.common.session.AppSession
import app.core.internal.common.track.DefaultTrackSender
import app.time.sync.TimeValidatorRegistry
import app.proxy.work.schedule.WorkScheduler
import app.core.internal.service.ServiceLocator
import app.onlineconfig.SessionManager
import app.onlineconfig.ConfigBundle as Session
import app.sdk.base.lib.storage.prefs.PrefStore
import app.base.lib.common.storage.prefs.SharedPrefs
import app.sdk.base.lib.ui.HostActivity
import app.sdk.base.lib.util.device.AppBootstrap
import app.sdk.base.lib.util.device.BatteryMonitor
import app.base.log.LogFacade
import app.foundation.core.base.kit.state.MutableState
import app.util.text.codec.impl.StringCodec
import com.tz.gg.appproxy.AppCfgState
import com.tz.gg.pipe.kl.KL
import com.tz.gg.pipe.us.DoIProvider
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import support.text.StringCipher

/**
 * A Kotlin object, so instance, getInstance and lazyAppStore all return this same singleton to
 * Kotlin and Java callers.
 */
object AppProxy {
    @JvmField
    val instance: AppProxy = this

    @JvmStatic
    fun getInstance(): AppProxy = this

    /** The activity resumed last. */
    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    /** The time of the last launch, as [launchTimeRecord]. */
    @JvmStatic
    fun getLastLaunchTime(): io.reactivex.rxjava3.core.Single<Long> = launchTimeRecord()

    /** Whether the app is in front (the unlock chain then stops). */
    fun load(): Boolean = isForeground()

    val preferencesHolder = lazy { CacheLoader }
    val cacheLoader: CacheLoader get() = preferencesHolder.value
    /**
     * Reads the index from the current appInfo on every call, but the registry it indexes is built
     * only once, from the appInfo present at first access.
     */
    val appConfig: AppCfgState
        get() {
            val index = appInfo.getCfgStateIndex()
            return cfgStatesHolder.value.cfgStates.get(index)
        }
    val activityTrackerHolder = lazy { ActivityTracker() }
    val activityTracker: ActivityTracker get() = activityTrackerHolder.value

    /**
     * Set once inside performInit under the AppProxy lock. Volatile so that isInit and disabled
     * see the latest value from any thread.
     */
    @Volatile
    var started = false

    /** Ensures [launchKeepAlive] launches its task only once. */
    var launched: AtomicBoolean = AtomicBoolean(false)

    var recentsController = RecentsController()

    /**
     * Starts false, and performInit sets it to true at its end. Nothing in this object sets it
     * back to false.
     */
    val foregroundSubject = MutableLiveData<Boolean>(false)

    /**
     * Stays an AppConfigImpl until scheduleInit or performInit replaces it. The ActivityTracker
     * callbacks also call into whichever instance is current.
     */
    var appInfo: AppContext = AppConfigImpl()

    /**
     * Holds the deferred performInit call that scheduleInit builds. performInit clears it at its
     * start, so a second runPendingInit finds null and only logs a warning.
     */
    var pendingInit: Runnable? = null

    /**
     * Evaluated once, on first read. A later replacement of appInfo does not change appName, and
     * appVersion behaves the same way.
     */
    val appNameHolder = lazy { appInfo.appName }
    val appName: String get() = appNameHolder.value

    val appVersionHolder = lazy { appInfo.appVersion }
    val appVersion: String get() = appVersionHolder.value

    fun isForeground(): Boolean = activityTracker.isForeground

    // 调试台读的运行信息
    val sdkVersion: String get() = appVersion
    /**
     * Builds a new ToolInfo from the current appInfo on every read.
     */
    val tool: ToolInfo get() = ToolInfo(appInfo)
    var pushState: String = ""
    var token: String = ""
    val buildId: String get() = appInfo.buildId
    val workCount = AtomicInteger()
    /**
     * Kotlin's infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0 on
     * the context held by AppComponentHolder.
     */
    val isDebug: Boolean
        get() = AppComponentHolder.baseAppComponent.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    val isTest: Boolean get() = FeatureFlags.isTestMode()

    /**
     * fromCallable defers TimeStore.load until subscription, and each subscriber triggers its own
     * load.
     */
    fun serverTime(): Single<Long> = Single.fromCallable { TimeStore.load() }

    /**
     * Reads code, mode and sessionId once, when it is constructed, so later changes to the
     * AppContext do not show up in an existing ToolInfo.
     */
    class ToolInfo(info: AppContext) {
        val type = info.code
        val subType = info.mode
        val sessionId = info.sessionId
    }

    // getter-style names the report code calls (DeviceReportUploader, ReportHeaders)
    @JvmName("appIdOf") fun getAppId(): String = appId
    @JvmName("deviceIdOf") fun getDeviceId(): String = deviceId
    @JvmName("channelOf") fun getChannel(): String = channel
    /** The app has one channel; ads are reported under it too. */
    fun getAdChannel(): String = channel
    @JvmName("buildTypeOf") fun getBuildType(): String = buildType
    @JvmName("appVersionOf") fun getAppVersion(): String = appVersion
    @JvmName("packageNameOf") fun getPackageName(): String = packageName

    /**
     * -1 means the value has not been computed yet. isFeatureDisabled stores 1 or 0 on its first
     * read and returns that cached answer afterwards, even if the channel changes.
     */
    var cachedFeatureFlag = -1
    val isFeatureDisabled: Boolean
        get() {
            if (cachedFeatureFlag == -1) {
                // A case-insensitive prefix test on the channel.
                val variantEnabled = channel.startsWith(StringCodec.decode(byteArrayOf(), 94), true)
                cachedFeatureFlag = if (variantEnabled) 1 else 0
            }
            return cachedFeatureFlag == 1
        }

    /**
     * Built once, on first access, from the appInfo and its switches as they are at that moment.
     */
    val cfgStatesHolder = lazy {
        val info = appInfo
        AppCfgRegistry(info, info.switches)
    }

    init {
        StringCipher.decode(byteArrayOf(), 116)
    }

    val uid: String get() = appInfo.userId
    val packageName: String get() = appInfo.packageName
    val appId: String get() = appInfo.appId
    val channel: String get() = appInfo.channel
    val deviceId: String get() = appInfo.deviceId
    val buildType: String get() = appInfo.buildId
    val flavor: String get() = appInfo.region
    val foregroundState: MutableState<Boolean> get() = appInfo.requestPrivacy()
    /**
     * Reads the CacheLoader's loaded flag. isLaunched(), isActive() and isLaunchedState all return
     * this same value.
     */
    val isLaunchedFlag: Boolean get() = cacheLoader.loadedFlag.get()
    fun isLaunched(): Boolean = isLaunchedFlag

    fun isActive(): Boolean = isLaunched()
    /**
     * Renamed for the JVM because the default getter name isLaunched would clash with the
     * isLaunched() function above.
     */
    val isLaunched: Boolean
        @JvmName("isLaunchedState") get() = isLaunchedFlag
    val startedActivityCount: AtomicInteger get() = activityTracker.startedCount
    /**
     * Reads the current value of appInfo.requestPrivacy(), and treats null as false.
     */
    val isAppInForeground: Boolean
        get() {
            val value = foregroundState.current()
            return value ?: false
        }

    /**
     * performInit reads the stored launch time under this key, and launchTimeRecord reads it too.
     */
    fun launchTimeKey(): String {
        return PrefStore.buildKey(
            StringCodec.decode(byteArrayOf(), 208),
            StringCipher.decode(byteArrayOf(), 105),
            StringCodec.decode(byteArrayOf(), 162)
        )
    }

    /**
     * performInit writes the appKey under this key, and the appKey property reads it back.
     */
    fun appKeyPrefKey(): String {
        return PrefStore.buildKey(
            StringCipher.decode(byteArrayOf(), 46),
            StringCipher.decode(byteArrayOf(), 188),
            StringCodec.decode(byteArrayOf(), 140)
        )
    }

    /**
     * Returns the same logger as logger(), not a preferences store.
     */
    val preferences: LogFacade.Logger get() = logger()

    val isInit: Boolean get() = started

    /** 初始化还没进行（还在等 [runPendingInit]） */
    val disabled: Boolean get() = !started

    val lazyAppStore: AppProxy get() = this

    /** 进行还在等待的初始化 */
    fun refresh() = runPendingInit()

    // the game pages' event log
    fun logEvent(name: String) = AnalyticsSink.onEvent(name)

    val appCfgState: AppCfgState get() = appConfig

    /**
     * Null unless the current appConfig reports success.
     */
    fun businessConfig(): AppCfgState? = appConfig.takeIf { it.isSuccess() }

    /** 刷新在线配置 */
    fun update(force: Boolean) = SessionManager.update(force)

    @JvmName("preferencesLogger")
    fun getPreferences(): LogFacade.Logger = logger()

    fun logger(): LogFacade.Logger {
        return LogFacade.getLogger(StringCipher.decode(byteArrayOf(), 156))
    }

    /**
     * Returns null when the store has no latest entry. Because the cast is nullable, a null value
     * also gives null, while a value of another type throws ClassCastException.
     */
    fun currentSession(): Session? {
        val entry = SessionManager.getInstance().store.latest()
        return if (entry == null) null else entry.value as Session?
    }

    /**
     * Stores the app context and registers the lifecycle callbacks; the rest of the
     * initialization runs when [runPendingInit] is called.
     */
    @JvmStatic
    fun scheduleInit(context: Context, appInfo: AppContext, appKey: String) {
        // Throws ClassCastException if applicationContext is not an Application.
        val contextApp = context.applicationContext as Application
        logger().info(StringCipher.decode(byteArrayOf(), 159))
        // Takes the same lock as performInit, so appInfo, the lifecycle registration and
        // pendingInit are set together.
        synchronized(AppProxy) {
            this.appInfo = appInfo
            InstanceHolder.register(this.appInfo)
            registerLifecycle(contextApp)
            // Captures the given appInfo and appKey. performInit assigns appInfo again with the
            // same object.
            pendingInit = Runnable {
                performInit(contextApp, appInfo, appKey)
            }
        }
    }

    /**
     * Unregistering first keeps a single registration, so calls from both scheduleInit and
     * performInit do not double-count lifecycle events.
     */
    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityTracker)
        application.registerActivityLifecycleCallbacks(activityTracker)
    }

    /**
     * An observable read that yields 0 when nothing is stored.
     */
    fun launchTimeRecord() = PrefStore.shared.observable().getLong(launchTimeKey(), 0L)

    /**
     * Calling get() on the returned Future blocks until the Single emits.
     */
    fun lastLaunchTime(): java.util.concurrent.Future<Long> = launchTimeRecord().toFuture()

    @JvmStatic
    fun runPendingInit(): String {
        val pendingInit = pendingInit
        if (pendingInit == null) {
            val message = StringCipher.decode(byteArrayOf(), 199)
            logger().warn(message)
            return message
        }
        val message = StringCodec.decode(byteArrayOf(), 226)
        logger().info(message)
        pendingInit.run()
        return message
    }

    /** 初始化时保存的 appKey */
    val appKey: String get() = SharedPrefs.getString(appKeyPrefKey(), "") ?: ""

    @JvmStatic
    fun performInit(context: Context, appInfo: AppContext, appKey: String) {
        val contextApp = context.applicationContext as Application
        // Cleared before the lock is taken, so a later runPendingInit does not run this again.
        pendingInit = null
        synchronized(AppProxy) {
            // A repeated call returns from the whole method here, so the wiring after the lock
            // also runs only once.
            if (started) return
            started = true
            KeyHolder.secretKey = appKey
            this.appInfo = appInfo
            EventReporter.setSender(DefaultTrackSender())
            EventReporter.track(StringCodec.decode(byteArrayOf(), 73))
            // With checks off, allowed stays true and the event is tracked. With checks on, a
            // stored boolean (default true) decides under the default policy, and otherwise the
            // policy's isAllowed decides.
            this.appInfo.addListener(object : Callback2 {
                override fun onReady() {
                    var allowed = true
                    if (FeatureFlags.isCheckEnabled()) {
                        allowed = if (ProxyScheduler.getPolicy() == ProxyScheduler.DEFAULT_POLICY) {
                            SharedPrefs.getBoolean(StringCipher.decode(byteArrayOf(), 210), true)
                        } else {
                            ProxyScheduler.getPolicy().isAllowed()
                        }
                    }
                    LogFacade.info(
                        StringCipher.decode(byteArrayOf(), 223),
                        StringCodec.decode(byteArrayOf(), 231) + allowed
                    )
                    if (allowed) {
                        EventReporter.track(StringCodec.decode(byteArrayOf(), 250))
                    }
                }
            })
            this.appInfo.setUserId(
                if (FeatureFlags.isTestMode()) StringCipher.decode(byteArrayOf(), 221)
                else StringCipher.decode(byteArrayOf(), 0)
            )
            this.appInfo.init(contextApp)
            InstanceHolder.register(this.appInfo)
            val launchInfo = PrefsReader.readSnapshot()
            // Increments the stored launch count: for example, a stored count of 4 is written back
            // as 5.
            SharedPrefs.putInt(PrefsReader.prefsKey, launchInfo.count + 1)
            val launchTime = launchInfo.timestamp
            // Stores the current time when no launch time is recorded yet or the recorded one is recent
            if (launchTime < 3000L || Math.abs(System.currentTimeMillis() - launchTime) < 3000L) {
                SharedPrefs.putLong(PrefsReader.valueKey, System.currentTimeMillis())
            }
            EventReporter.track(StringCipher.decode(byteArrayOf(), 182))
            try {
                // Registers on the context passed in rather than on contextApp.
                context.registerReceiver(BatteryMonitor.receiver, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            } catch (e: Throwable) {
                // Registration failures are ignored.
            }
            logger().info(StringCipher.decode(byteArrayOf(), 67))
        }
        // Runs outside the lock. It wires the cache ready signal, session changes, the
        // privacy-state observer and the reload validator, and then schedules the cache load with
        // zero delay.
        cacheLoader.readySignal.addListener(ReadyListener)
        val loader = cacheLoader
        AppSession.changes.addListener(SessionChangeListener)
        this.appInfo.requestPrivacy().observe(ForegroundObserver)
        TimeValidatorRegistry.register(CacheLoader.reloadKey, ReloadTask())
        loader.scheduleLoad(0L)
        WorkScheduler.config = AppBootstrap.createConfig(AppBootstrap.defaultProfile())
        WorkScheduler.setPeriod(30L)
        WorkScheduler.setFlexPeriod(15L)
        WorkScheduler.setRetryCount(2L)
        WorkScheduler.setBackoff(5L)
        WorkScheduler.setTimeout(30L)
        WorkScheduler.setInitialDelay(0L)
        EventReporter.track(StringCodec.decode(byteArrayOf(), 97))
        // Registers again for the case where performInit is called directly without scheduleInit.
        // The unregister step inside registerLifecycle keeps the registration single.
        registerLifecycle(contextApp)
        val timeKey = launchTimeKey()
        // Defaults to -1 when the key is absent, unlike the 0 default in launchTimeRecord.
        // LaunchRecordMapper turns the value into a Completable, and DefaultProviderFactory
        // handles its completion.
        val storedTime = PrefStore.shared.observable().getLong(timeKey, -1L)
        storedTime.flatMapCompletable(LaunchRecordMapper(timeKey))
            .subscribeBy(onComplete = DefaultProviderFactory)
        val prefKey = appKeyPrefKey()
        val current = SharedPrefs.getPreferences().getString(prefKey, "")
        // Writes only when the stored value differs from appKey, and a missing value counts as
        // empty.
        if ((current ?: "") != appKey) {
            SharedPrefs.putString(prefKey, appKey)
        }
        // An optional service: it is initialized only when the locator finds it. A result of
        // another type throws on the cast.
        val provider = ServiceLocator.find(StringCipher.decode(byteArrayOf(), 222)) as DoIProvider?
        if (provider != null) {
            provider.initialize()
        }
        // LiveData.setValue must run on the main thread, so performInit has to be called there.
        foregroundSubject.setValue(true)
        val testMode = FeatureFlags.isTestMode()
        // Sends one event with a single parameter whose value is one of two strings, depending on
        // test mode.
        val eventName = StringCodec.decode(byteArrayOf(), 27)
        val params = HashMap<String, String>()
        params.put(
            StringCodec.decode(byteArrayOf(), 119),
            if (testMode) StringCodec.decode(byteArrayOf(), 53) else StringCodec.decode(byteArrayOf(), 66)
        )
        EventReporter.trackWithParams(eventName, params)
    }

    /**
     * compareAndSet lets only the first caller launch the coroutine. The lookup and execute run on
     * the main dispatcher, and a missing service or null settings do nothing. The flag stays set
     * even when nothing ran.
     */
    fun launchKeepAlive() {
        if (launched.compareAndSet(false, true)) {
            GlobalScope.launch(Dispatchers.Main) {
                val keeper = ServiceLocator.find(StringCodec.decode(byteArrayOf(), 150)) as KL?
                if (keeper != null) {
                    keeper.getSettings()?.execute()
                }
            }
        }
    }

    /**
     * Keeps its counts in AtomicInteger fields. The created and host counts change on create and
     * destroy, the started count on start and stop, and the resumed count on resume and pause,
     * with each new resumed count posted to resumedCountState.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        var lastResumed: WeakReference<Activity>? = null
        var lastPausedTime: Long = 0
        val createdCount = AtomicInteger()
        val hostActivityCount = AtomicInteger()
        val resumedCount = AtomicInteger()
        val startedCount = AtomicInteger()
        /**
         * Updated with postValue, which delivers on the main thread later, so observers may see
         * only the last of several quick changes.
         */
        val resumedCountState = MutableLiveData<Int>()
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            createdCount.incrementAndGet()
            if (activity is HostActivity) {
                hostActivityCount.incrementAndGet()
            }
            // appInfo gets attachActivity on create and on resume, and detachActivity only on
            // pause.
            appInfo.attachActivity(activity)
            // The debug log is written only when the log gate allows level 1.
            if (LogGate.isEnabled(1)) {
                LogFacade.debug(StringCodec.decode(byteArrayOf(), 48) + createdCount.get())
            }
        }

        /**
         * Returns `true` if at least one activity is visible.
         */
        val isForeground: Boolean
            get() {
                return startedCount.get() > 0
            }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is HostActivity) {
                hostActivityCount.decrementAndGet()
            }
            if (LogGate.isEnabled(1)) {
                LogFacade.debug(StringCodec.decode(byteArrayOf(), 40) + createdCount.get())
            }
        }

        override fun onActivityPaused(activity: Activity) {
            appInfo.detachActivity(activity)
            // Records the wall-clock time of the most recent pause of any activity.
            lastPausedTime = System.currentTimeMillis()
            resumedCountState.postValue(resumedCount.decrementAndGet())
        }

        override fun onActivityResumed(activity: Activity) {
            appInfo.attachActivity(activity)
            lastResumed = WeakReference<Activity>(activity)
            // Publishes the same weak reference as currentActivity, so holding it does not keep
            // the activity from being collected.
            currentActivity = lastResumed
            resumedCountState.postValue(resumedCount.incrementAndGet())
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        /**
         * Intentionally empty, since saved state plays no part in the counts.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

    }
}

/*
 * Keeps the app's online config bundle in a shared state holder and decides whether to reuse a
 * copy stored in the database or to request a fresh one. startSession restores the stored bundle
 * only while the in-memory one is not valid. update either forces a new request at once or first
 * checks the stored record's age against a 45-minute window. storeSession publishes a bundle and
 * its timestamp together. Readers go through getSession, getSessionMap and getSetting. Database
 * reads run on the IO scheduler, and restored bundles are published from the main dispatcher.
 */
package app.onlineconfig

import app.base.lib.core.data.db.AppDatabase
import app.base.lib.core.util.http.HttpClients
import app.base.lib.core.util.log.Logs
import app.sdk.interceptor.ResponseDecryptInterceptor
import app.ads.settings.AdConfig as SerializedFieldNamer
import app.network.ServerAddress
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shared.util.json.JsonUtils
import support.state.StateHolder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object AppSession {
    @JvmField
    val instance = this

    /** 当前持有的配置 */
    val cache: ConfigBundle? get() = sessionCache.current()

    val sessionMap: Map<String, String>?
        @JvmName("sessionMap") get() = getSessionMap()

    /**
     * Read only when refreshTimeout is first evaluated, so changing it after that has no effect on
     * the built API.
     */
    var baseUrl: String = ServerAddress.baseUrl

    /**
     * 刷配置接口
     */
    val refreshTimeout = lazy {
        // newBuilder copies the client, so the decrypt interceptor is added only to this API's
        // client and the one from HttpClients is left unchanged.
        var okhttpClient = HttpClients.create(true, true)
        okhttpClient = okhttpClient.newBuilder()
            .addInterceptor(ResponseDecryptInterceptor())
            .build()
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(SerializedFieldNamer())
            .create()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okhttpClient)
            .build()
        retrofit.create(OnlineConfigApi::class.java)
    }
    private var subscription: Disposable? = null
    /**
     * Callers store their refresh subscription here, and update checks it to decide whether a
     * refresh is already running.
     */
    var sessionJob: Disposable?
        get() = subscription
        set(value) {
            subscription = value
        }
    /**
     * 45 minutes is 2,700,000 ms.
     */
    private val sessionTimeout: Long by lazy {
        TimeUnit.MINUTES.toMillis(45)//45分钟
    }
    /**
     * Initial state of the holder and the fallback from getSession, so callers never receive null.
     */
    val emptySession = ConfigBundle()

    private val sessionCache = StateHolder(emptySession)
    val refreshTimes = StateHolder<Long>()

    init {
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 85)
    }

    //逐字节异或还原字符串
    private fun unmask(bytes: ByteArray, last: Int, key: Int): String {
        for (i in last downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * 存储session
     */
    internal fun storeSession(session: ConfigBundle) {
        // Same monitor as the @Synchronized getters, so they never see the bundle updated without
        // its timestamp.
        synchronized(this) {
            sessionCache.onNext(session)
            refreshTimes.onNext(System.currentTimeMillis())
        }
    }

    private fun launchRefresh() {
        // Fire-and-forget on GlobalScope, tied to no lifecycle.
        GlobalScope.launch { getConfig(ConfigInfoCollector()) }
    }

    /**
     * 读取已存的配置，当前session无效时恢复
     */
    fun startSession() {
        logger().i(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 185))
        var p = AppDatabase.instance.configDao().find(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 255)
        )
        // Operators return a new stream, so the result must be reassigned for the IO scheduler to
        // apply.
        p = p.subscribeOn(Schedulers.io())
        p.subscribeBy({ e ->
            logger().e(e, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 152))
        }, {
            logger().d(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 249))
        }, { entity ->
            if (!getSession().isValid()) {
                val configRealBundle = JsonUtils.fromJson(entity.config, ConfigBundle::class.java)
                if (configRealBundle != null && configRealBundle.isValid()) {
                    // The success handler runs on an IO thread, so publishing is moved to the main
                    // dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {
                        storeSession(configRealBundle)
                    }
                    logger().i(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 206))
                } else {
                    logger().d(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 92))
                }
            } else {
                logger().d(unmask(ByteArray(33), 32, 76))
            }
        })
    }

    /**
     * 获取设置
     */
    fun getSetting(key: String): String {
        val map = getSessionMap()
        // Returns an empty string when there is no bundle or the key is missing.
        return map?.get(key).orEmpty()
    }

    /**
     * 获取session
     */
    @Synchronized
    fun getSession(): ConfigBundle {
        return sessionCache.current() ?: emptySession
    }

    val logger: Logs.Logger
        get() = logger()

    fun logger(): Logs.Logger {
        val log = Logs.tagged(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 178))
        return log
    }

    @Synchronized
    fun getSessionMap(): Map<String, String>? {
        // Null while no bundle is held.
        return sessionCache.current()?.requestParams
    }

    /**
     * forceUpdate == true
     * 取消当前订阅并立即刷新配置
     * forceUpdate == false
     * 已有订阅时不处理，否则先读取已存的配置
     */
    fun update(forceUpdate: Boolean) {
        // A live subscription makes a non-forced call return at once; a forced one continues.
        if (subscription?.isDisposed() == false) {
            logger().i(unmask(ByteArray(11), 10, 34))
            if (!forceUpdate)
                return
        }
        //是否强制更新
        if (forceUpdate) {
            // Cleared before refreshing, so the next non-forced call does not see a disposed job
            // as running.
            subscription?.dispose()
            subscription = null
        }

        if (forceUpdate) {
            //如果强制更新
            launchRefresh()
            return
        }
        var p = AppDatabase.instance.configDao().find(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 107)
        )
        p = p.subscribeOn(Schedulers.io())
        p.subscribeBy({
        }, {
            // The query's completion handler also requests a refresh; errors are ignored.
            launchRefresh()
        }, { entity ->
            //上次保存时间在sessionTimeout内、当前session无效、已存配置有效时，使用已存配置
            //否则重新拉取
            val sChange = abs(entity.updateTime - System.currentTimeMillis()) < sessionTimeout
            // Parses only when the record is fresh and the current bundle invalid; otherwise null
            // leads to a refresh.
            val configRealBundle = if (sChange && !getSession().isValid())
                JsonUtils.fromJson(entity.config, ConfigBundle::class.java)
            else null
            if (configRealBundle != null && configRealBundle.isValid()) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Unlike startSession, the stored bundle is handed to getConfig instead of
                    // being published here.
                    getConfig(FetchConfigContinuation(configRealBundle))
                }
                logger().i(unmask(ByteArray(25), 24, 117))
            } else {
                launchRefresh()
            }
        })
    }

}

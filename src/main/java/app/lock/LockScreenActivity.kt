package app.lock

import android.app.WallpaperManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import app.util.log2.DebugLog
import app.bus.config.flags.EventBusSwitch
import app.base.di.AppComponentHolder as BaseApp
import app.common.kit.core.base.chain.TaskChain
import app.common.kit.text.codec.Strings
import app.crypto.bytes.codec.ByteCodec
import app.crypto.cipher.key.table.StringCipher
import app.lock.screen.core.intent.LaunchIntents
import app.lock.screen.core.state.LockScreenState
import app.lock.screen.core.state.RequestCloseEvent
import app.lock.screen.data.LockReporter
import app.core.internal.common.WeightedPool as WeightedPicker
import app.lock.screen.data.config.model.LockConfig
import app.lock.screen.data.config.repository.ConfigRepository
import app.lock.screen.event.bus.LockResumedEvent
import app.lock.screen.ui.page.LockComponents
import app.lock.screen.ui.page.LockDefaults
import app.lock.screen.ui.page.NewsRepository
import app.news.emptyscreen.NewsStateHolder
import app.lock.screen.ui.page.feed.PlaceHolderFragment
import app.lock.screen.ui.page.home.ClockFragment
import app.battery.charge.fragment.ObscureLifecycleObserver as LockLifecycleObserver
import app.lock.screen.ui.page.home.NewsStateObserver
import app.lock.screen.ui.page.home.SelectedConfig
import app.lock.screen.ui.page.home.WebFragment
import app.lock.screen.ui.page.launch.LaunchRecords
import app.lock.screen.ui.swipe.SwipeBackActivity
import app.lock.screen.ui.swipe.SwipeBackLayout
import app.lock.screen.ui.swipe.SwipeFinishListener
import app.outapp.host.OutAppPage

import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import com.qq.e.base.IOutApp
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.zz.lock.empty.NewsState

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LockScreenActivity : SwipeBackActivity(), KHReceiver.Callback, IOutApp, OutAppPage {

    @JvmField
    var keepAlive = false

    var type: String = defaultType

    val receiverLazy: Lazy<KHReceiver> = lazy {
        KHReceiver(this)
    }

    val prefKey: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 165)

    private val enabled: AtomicBoolean = AtomicBoolean(true)

    override fun setEnabled(enable: Boolean) {
        DebugLog.d(prefKey, StringCipher.decode(byteArrayOf(), 174) + enable)
        enabled.set(enable)
    }

    override fun isEnabled(): Boolean {
        DebugLog.d(prefKey, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 115) + enabled.get())
        return enabled.get()
    }

    override fun onHomeKey(reason: String) {
        val log = LockComponents.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        bytes[0] = (214 xor bytes[0].toInt()).toByte()
        log.debug(String(bytes, Charsets.UTF_8))
        goBack()
    }

    override fun goBack() {
        if (!isFinishing) {
            try {
                onBackPressed()
            } catch (e: Exception) {
                finish()
            }

        }
    }

    override fun finish() {
        super.finish()
        val log = LockComponents.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        bytes[0] = (220 xor bytes[0].toInt()).toByte()
        log.info(String(bytes, Charsets.UTF_8))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val log = LockComponents.logger()
        val createdBytes = byteArrayOf()
        Strings.decode(createdBytes, 151)
        log.debug(String(createdBytes, Charsets.UTF_8))
        if (LockScreenState.get().isShowing()) {
            val bytes = byteArrayOf()
            Strings.decode(bytes, 36)
            log.warn(String(bytes, Charsets.UTF_8))
            LockReporter.report(Strings.lockEventName(), createParams(240))
        }
        if (LaunchIntents.getSource(intent).isEmpty()) {
            val bytes = byteArrayOf()
            Strings.decode(bytes, 42)
            log.warn(String(bytes, Charsets.UTF_8))
            LockReporter.report(Strings.lockEventName(), createParams(241))
        }
        LockScreenState.get().active.compareAndSet(false, true)
        val reportBytes = byteArrayOf()
        LockReporter.report(ByteCodec.decodeString(reportBytes, 211, reportBytes, Charsets.UTF_8), emptyMap())
        applyFullscreen()
        onBackPressedDispatcher.addCallback(this, BackCallback())
        val lifecycleScope = lifecycleScope
        val chain = TaskChain(null)
        chain.onFailed = Runnable {
            finish()
        }
        // Picks the page type from the weighted config items and the network state
        chain.add(object : TaskChain.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                val continuation = TaskChain.OnceContinuation(cont)
                val items: Iterable<LockConfig.Item> = ConfigRepository.current()?.config?.items ?: emptyList()
                val picker = WeightedPicker<LockConfig.Item>()
                items.forEachIndexed { _, item ->
                    val weight = item.weight
                    picker.addItem(WeightedPicker.WeightedItem(item), weight)
                }
                val item: LockConfig.Item = try {
                    picker.pickValue()
                } catch (e: Exception) {
                    val bytes = ByteArray(18)
                    for (i in 17 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    bytes[0] = (bytes[0].toInt() xor 57).toByte()
                    val name = String(bytes, Charsets.UTF_8)
                    LockReporter.report(name, createParams(239))
                    LockComponents.logger().warn(StringCipher.decode(byteArrayOf(), 56))
                    val fallback = LockConfig.Item()
                    fallback.category = LockDefaults.CATEGORY
                    fallback.label = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 159)
                    fallback
                }
                val logger = LockComponents.logger()
                val bytes = ByteArray(12)
                for (i in 11 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                bytes[0] = (121 xor bytes[0].toInt()).toByte()
                logger.debug("${String(bytes, Charsets.UTF_8)} $item")
                val selected = SelectedConfig.current
                selected.compareAndSet(selected.get(), item)
                if (item.style != StringCipher.decode(byteArrayOf(), 115)) {
                    val context: Context = this@LockScreenActivity
                    val connected = try {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (Build.VERSION.SDK_INT >= 29) {
                            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        } else {
                            val activeNetworkInfo = manager.activeNetworkInfo
                            activeNetworkInfo != null && activeNetworkInfo.isConnected
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (connected) {
                        if (item.style == StringCipher.decode(byteArrayOf(), 103)) {
                            type = typeWeb
                            keepAlive = item.loadMode == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 57)
                        } else {
                            type = defaultType
                        }
                    } else {
                        type = typeWallpaper
                    }
                } else {
                    type = typeWallpaper
                }
                continuation.resume(true)
            }
        })
        // Applies the lock flags and the window background for the chosen type
        chain.add(object : TaskChain.Step() {
            override suspend fun execute(): Boolean {
                if (shouldShowWhenLocked()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                }
                when (type) {
                    typeWallpaper -> {
                        var wallpaper: Drawable? = null
                        try {
                            wallpaper = WallpaperManager.getInstance(BaseApp.baseAppComponent.context()).drawable
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        wallpaper?.apply {
                            window.setBackgroundDrawable(this)
                        } ?: run {
                            window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                        }
                    }
                    else -> {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && shouldShowWhenLocked()) {
                    setShowWhenLocked(true)
                }
                return true
            }
        })
        chain.add(LaunchCallback(this@LockScreenActivity))
        // Attaches the swipe layout and shows the fragment for the chosen type
        chain.add(object : TaskChain.Step() {
            override suspend fun execute(): Boolean {
                val activity = this@LockScreenActivity
                val lifecycle = activity.lifecycle
                val observer = LockLifecycleObserver(activity, lifecycle)
                lifecycle.addObserver(ObscureLifecycleEventObserverWrapper(observer))
                NewsStateHolder.state.value = NewsState.EMPTY
                NewsStateHolder.state.observe(activity, NewsStateObserver(activity))
                if (lockView == null || lockView!!.parent == null) {
                    val layout = SwipeBackLayout(activity)
                    lockView = layout
                    val listener = SwipeFinishListener(activity)
                    if (layout.swipeListeners == null) {
                        layout.swipeListeners = ArrayList()
                    }
                    layout.swipeListeners!!.add(listener)
                    val decoView = window.decorView as ViewGroup
                    val contentView = decoView.getChildAt(0) as ViewGroup
                    decoView.removeView(contentView)
                    lockView!!.addView(contentView)
                    decoView.addView(lockView)
                }

                lockView!!.setSwipeSensitivity(0.7f)
                lockView?.setSwipeGestureEnable(true)
                val (fragment, where) = when (type) {
                    defaultType -> ClockFragment() to ClockFragment.TAG
                    typeWallpaper -> PlaceHolderFragment() to StringCipher.decode(byteArrayOf(), 101)
                    typeWeb -> {
                        lockView?.setSwipeGestureEnable(false)
                        val bundle = Bundle()
                        bundle.putBoolean(StringCipher.decode(byteArrayOf(), 82), keepAlive)
                        val webFragment = WebFragment()
                        webFragment.arguments = bundle
                        webFragment to WebFragment.TAG
                    }
                    else -> null to ""
                }
                if (fragment != null) {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.add(android.R.id.content, fragment, where)
                    ft.commit()
                    val bytes = ByteArray(18)
                    for (i in 17 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    bytes[0] = (242 xor bytes[0].toInt()).toByte()
                    LockReporter.reportEvent(String(bytes, Charsets.UTF_8))
                    GlobalScope.launch {
                        NewsRepository.refresh(false)
                    }
                } else {
                    LockComponents.logger().error(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 187) + type)
                    goBack()
                }
                receiverLazy.value.register(activity)
                return true
            }
        })
        lifecycleScope.launch {
            chain.start()
        }
    }

    class LaunchCallback(private val activity: LockScreenActivity) : TaskChain.Step() {
        override suspend fun execute(): Boolean = suspendCoroutine { cont ->
            val continuation = TaskChain.OnceContinuation(cont)
            val single = NewsRepository.prepare().observeOn(AndroidSchedulers.mainThread())
            single.subscribeBy(
                onError = { e ->
                    val log = LockComponents.logger()
                    val bytes = ByteArray(28)
                    for (i in 27 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    bytes[0] = (143 xor bytes[0].toInt()).toByte()
                    log.exception(e, String(bytes, Charsets.UTF_8))
                    continuation.resume(true)
                },
                onSuccess = { ready ->
                    if (!ready) {
                        val log = LockComponents.logger()
                        val bytes = ByteArray(29)
                        for (i in 28 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        bytes[0] = (62 xor bytes[0].toInt()).toByte()
                        log.debug(String(bytes, Charsets.UTF_8))
                        val nameBytes = ByteArray(18)
                        for (i in 17 downTo 1) nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
                        nameBytes[0] = (57 xor nameBytes[0].toInt()).toByte()
                        val name = String(nameBytes, Charsets.UTF_8)
                        LockReporter.report(name, activity.createParams(20))
                    }
                    continuation.resume(ready)
                }
            )
        }
    }

    inner class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val log = LockComponents.logger()
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            bytes[0] = (204 xor bytes[0].toInt()).toByte()
            log.info(String(bytes, Charsets.UTF_8))
        }
    }

    companion object {
        @JvmField
        val defaultType: String

        @JvmField
        val typeWeb: String

        @JvmField
        val typeWallpaper: String

        init {
            val bytes = byteArrayOf()
            Strings.decode(bytes, 86)
            defaultType = String(bytes, Charsets.UTF_8)
            val webBytes = byteArrayOf()
            typeWeb = ByteCodec.decodeString(webBytes, 28, webBytes, Charsets.UTF_8)
            val wallpaperBytes = byteArrayOf()
            typeWallpaper = ByteCodec.decodeString(wallpaperBytes, 25, wallpaperBytes, Charsets.UTF_8)
            Date(System.currentTimeMillis())
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun applyFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun createParams(i: Int): Map<String, String> = mapOf(StringCipher.decode(byteArrayOf(), 221) to i.toString())

    override fun onResume() {
        super.onResume()
        val view = window
        view?.setLayout(-1, -1)
        applyFullscreen()
        val log = LockComponents.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        bytes[0] = (164 xor bytes[0].toInt()).toByte()
        log.debug(String(bytes, Charsets.UTF_8))
        if (EventBusSwitch.isEnabled()) {
            EventBus.getDefault().post(LockResumedEvent())
        }
    }


    override fun onPause() {
        super.onPause()
        val log = LockComponents.logger()
        val bytes = ByteArray(10)
        for (i in 9 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        bytes[0] = (bytes[0].toInt() xor 137).toByte()
        log.debug(String(bytes, Charsets.UTF_8) + StringCipher.decode(byteArrayOf(), 207) + isFinishing + ')')
        if (isFinishing) {
            LockScreenState.get().active.compareAndSet(true, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val log = LockComponents.logger()
        val bytes = ByteArray(12)
        for (i in 11 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        bytes[0] = (bytes[0].toInt() xor 74).toByte()
        log.debug(String(bytes, Charsets.UTF_8))
        LockScreenState.get().active.compareAndSet(true, false)
        intent?.getIntExtra(LaunchRecords.EXTRA_ID, -1)?.apply {
            LaunchRecords.release(this)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyFullscreen()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun pageType() = 1

    open fun shouldShowWhenLocked() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestClose(event: RequestCloseEvent?) {
        val log = LockComponents.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        bytes[0] = (115 xor bytes[0].toInt()).toByte()
        log.debug(String(bytes, Charsets.UTF_8))
        finish()
    }
}

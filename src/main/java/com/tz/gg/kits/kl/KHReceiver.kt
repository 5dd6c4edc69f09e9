package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import base.common.core.codec.bytes.ByteUtil
import app.activity.lifecycle.ActivityTracker
import app.cleanup.OneShotTask
import app.cleanup.ScreenStateTask
import app.kits.tab.router.CountdownTimer
import base.text.decode.impl.text.TextDecoder
import base.text.hash.util.HashUtils
import base.ui.click.guard.ClickHelper
import java.util.concurrent.atomic.AtomicBoolean
import support.reactive.functions.Sink
import support.strings.StringDecoder

class KHReceiver(private val listener: Listener) : BroadcastReceiver() {

    // 为 false 时额外通过 Application 注册本接收器
    private val standalone: Boolean = true
    // 为 true 时处理完回调后关闭所有 Activity
    private var finishOnReason: Boolean = true
    // 为 false 时不回调，只记录日志
    private var enabled: Boolean = true

    private var logger: LogFacade.Logger = LogFacade.create()
    private val timer = CountdownTimer()
    private var tasks: List<OneShotTask> = emptyList()
    private val sink: Sink<String> = Sink(::handleReason)
    private val running = AtomicBoolean(false)

    constructor(tag: String, listener: Listener) : this(listener) {
        if (tag.isNotEmpty()) logger = LogFacade.create(StringDecoder.decode(byteArrayOf(), 61) + tag)
    }

    init {
        val next = mutableListOf<OneShotTask>()
        next += ScreenStateTask(sink)
        if (next.isNotEmpty()) tasks = next
    }

    fun register() {
        if (!running.compareAndSet(false, true)) return
        logger.e(TextDecoder.decode(byteArrayOf(), 240))
        try {
            if (!standalone) {
                AppComponentHolder.baseAppComponent.application.registerReceiver(this, IntentFilter().apply {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (226 xor bs[0].toInt()).toByte()
                    addAction(String(bs, Charsets.UTF_8))
                    addAction(screenAction)
                })
            }
            tasks.forEach { it.execute() }
        } catch (_: Exception) {
            unregister() // 注册失败时回滚
        }
    }

    fun unregister() {
        if (!running.compareAndSet(true, false)) return
        logger.e(StringDecoder.decode(byteArrayOf(), 36))
        try {
            if (!standalone) {
                AppComponentHolder.baseAppComponent.application.unregisterReceiver(this)
            }
            tasks.forEach {
                if (it.dispatched.compareAndSet(false, true)) it.dispatch()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bind(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleDelegate())
    }

    /** 随 [owner] 的生命周期注册、注销 */
    fun register(owner: LifecycleOwner) = bind(owner)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val action = intent.action
        logger.d(TextDecoder.decode(byteArrayOf(), 13) + action)
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (226 xor bs[0].toInt()).toByte()
        if (action == String(bs, Charsets.UTF_8)) {
            val reason = intent.getStringExtra(extraReason)
            logger.d(StringDecoder.decode(byteArrayOf(), 109) + reason)
            val decoded = StringDecoder.decode(byteArrayOf(), 5)
            when (reason) {
                reasonIgnoreA, reasonIgnoreB -> {}
                reasonScreen -> if (!ClickHelper.isFastDoubleClick()) handleReason(decoded)
                reasonHome -> handleReason(decoded)
                else -> handleReason(decoded)
            }
        } else if (action == screenAction) {
            intent.getStringExtra(extraReason)
            val reason = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 13))
            val decoded = StringDecoder.decode(byteArrayOf(), 189)
            when (reason) {
                reasonLock -> handleReason(decoded)
            }
        }
    }

    fun handleReason(reason: String) {
        if (timer.restartIfElapsed(500L) == -1L) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (254 xor bs[0].toInt()).toByte()
            val decoded = String(bs, Charsets.UTF_8)
            logger.e(decoded)
            return
        }
        if (!enabled) {
            logger.e(TextDecoder.decode(byteArrayOf(), 138))
            return
        }
        listener.onMessage(reason)
        logger.d(TextDecoder.decode(byteArrayOf(), 29) + finishOnReason)
        if (finishOnReason) ActivityTracker.getInstance().finishAllActivities(false)
    }

    /**
     * 在 ON_CREATE 时注册，在 ON_DESTROY 时注销
     */
    inner class LifecycleDelegate : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> register()
                Lifecycle.Event.ON_DESTROY -> unregister()
                else -> {}
            }
        }
    }

    fun interface Listener {
        fun onMessage(message: String)
    }

    /** 按下 Home 键等原因时回调页面 */
    interface Callback : Listener {
        fun onHomeKey(reason: String)

        override fun onMessage(message: String) = onHomeKey(message)
    }

    companion object {
        @JvmField val extraReason: String = byteArrayOf().let {
            ByteUtil.decode(it, 178)
            String(it, Charsets.UTF_8)
        }
        @JvmField val reasonHome: String = byteArrayOf().let { HashUtils.decode(it, 207, it, Charsets.UTF_8) }
        @JvmField val reasonScreen: String = byteArrayOf().let { HashUtils.decode(it, 0, it, Charsets.UTF_8) }
        @JvmField val reasonIgnoreB: String = byteArrayOf().let { HashUtils.decode(it, 252, it, Charsets.UTF_8) }
        @JvmField val reasonIgnoreA: String = byteArrayOf().let { HashUtils.decode(it, 120, it, Charsets.UTF_8) }
        @JvmField val reasonLock: String = byteArrayOf().let { HashUtils.decode(it, 55, it, Charsets.UTF_8) }
        @JvmField val screenAction: String = byteArrayOf().let { HashUtils.decode(it, 36, it, Charsets.UTF_8) }
    }
}

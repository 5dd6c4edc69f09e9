/*
 * Ties a social login flow to a lifecycle owner: init stores the owner, seeds the companion's
 * loginState from MMKV and registers this object as an observer. The logged-in flag is kept in
 * MMKV under a decoded key. login2 passes this manager to SocialManager through a LoginCallback,
 * and onDestroy takes it out of SharedRegistry's listeners and drops the listener.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.base.di.AppComponentHolder
import app.base.common.core.shared.session.WxSession
import app.base.log.LogFacade
import wx.callback.LoginCallback
import app.wx.model.WxUserInfo
import app.registry.SharedRegistry
import app.util.text.codec.bytes.ByteStringDecoder
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import common.text.StringDecoder
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import androidx.lifecycle.MutableLiveData

class WXManager(context: Context, owner: LifecycleOwner)
    : LifecycleObserver {

    fun interface Listener {
        fun onResult(code: Int, info: WxUserInfo?)
    }

    val appComponent = lazy {
        AppComponentHolder.baseAppComponent.service()
    }

    lateinit var owner: LifecycleOwner

    /**
     * Lazy because WxSession needs owner, which is lateinit and only set in init; reading this
     * earlier would throw.
     */
    private val session = lazy { WxSession(this.owner) }

    private val storage: MMKV = MMKV.defaultMMKV()

    var listener: Listener? = null

    var lisner: Listener?
        get() = listener
        set(value) { listener = value }

    /**
     * JvmName keeps the generated setter from clashing on the JVM with setLoggedIn, which that
     * setter calls.
     */
    @set:JvmName("storeLoggedIn")
    var loggedIn: Boolean
        get() = storage.decodeBool(ByteStringDecoder.decode(byteArrayOf(), 34), false)
        set(value) = setLoggedIn(value)

    fun loginRequest() = LoginRequest(loggedIn)

    fun schedulers() = IoSchedulers

    object IoSchedulers {
        fun io(): Scheduler = Schedulers.io()
    }

    fun getSession () = session.value

    init {
        this.owner = owner
        loginState.setValue(storage.decodeBool(ByteStringDecoder.decode(byteArrayOf(), 150), false))
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.log(StringDecoder.decode(byteArrayOf(), 140))
        val registry = SharedRegistry.instance
        // The removal runs under the registry's monitor because that listener collection is shared
        // across instances.
        synchronized(registry) {
            registry.listeners.remove(this)
        }
        // Clearing the reference means this manager no longer holds the callback once its owner is
        // destroyed.
        listener = null
    }

    var contextRef: WeakReference<Context> = WeakReference(context)


    fun login2() = SocialManager.getInstance().login(1, LoginCallback(this))

    fun setLoggedIn(isLoggedIn: Boolean) {
        storage.encode(ByteStringDecoder.decode(byteArrayOf(), 34), isLoggedIn)
    }

    companion object {
        /**
         * Lives in the companion, so each new manager overwrites this one shared value when it is
         * constructed.
         */
        val loginState = MutableLiveData<Boolean>()

        val session: LogFacade.Logger
            get() = LogFacade.tag(StringDecoder.decode(byteArrayOf(), 116))

        fun login2(manager: WXManager) = manager.login2()

        private val logger: LogFacade.Printer
            get() = LogFacade.tag(StringDecoder.decode(byteArrayOf(), 116))

        init {
            // decoded when the class loads; the results are not kept
            StringDecoder.decode(byteArrayOf(), 180)
            StringDecoder.decode(byteArrayOf(), 198)
        }
    }

}

/*
 * Runs a WeChat login and publishes the resulting user info through resultStore. login builds a
 * WXManager for the activity and attaches a listener to it. It then sends the manager's login
 * request through a RetrofitHost service and observes the reply on the Android main thread.
 * AuthConsumer and ErrorConsumer handle the reply, and each receives the manager, forceExit and
 * the same listener. The listener's onResult logs the code, stores the user info on success, and
 * records a success or failure analytics event.
 */
package app.wechat.login

import androidx.fragment.app.FragmentActivity
import app.util.log2.DebugLog
import app.core.internal.common.AnalyticsSink
import app.network.base.http.remote.client.RetrofitHost
import app.text.builder.util.TextAppender
import app.text.codec.cipher.impl.TextDecoder
import wx.callback.AuthConsumer
import wx.callback.ErrorConsumer
import app.wx.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import guard.strings.StringDecoder
import androidx.lifecycle.MutableLiveData

class WeChatLogin {
    /**
     * LiveData's setValue must run on the main thread, so onResult has to be invoked there.
     */
    val resultStore: MutableLiveData<WxUserInfo> = MutableLiveData()

    fun login(activity: FragmentActivity, forceExit: Boolean) {
        val manager = WXManager(activity, activity)
        val listener = object : WXManager.Listener {
            override fun onResult(errCode: Int, info: WxUserInfo?) {
                DebugLog.log(
                    TextDecoder.decode(byteArrayOf(), 83),
                    StringDecoder.decode(byteArrayOf(), 104) + errCode
                )
                // Only code 200 with non-null info publishes; 200 with null info records no event
                // at all.
                if (errCode == 200) {
                    if (info != null) {
                        // Null token or open id become empty strings before they are logged.
                        val accessToken = info.accessToken.orEmpty()
                        val openId = info.openId.orEmpty()
                        val tag = StringDecoder.decode(byteArrayOf(), 67)
                        val builder = StringBuilder()
                        // The builder holds decoded text plus the access token; decoded text and
                        // the open id are appended next.
                        TextAppender.appendDecoded(byteArrayOf(), 143, builder, accessToken)
                        DebugLog.log(
                            tag,
                            builder.append(TextDecoder.decode(byteArrayOf(), 80)).append(openId).toString()
                        )
                        // Observers receive the info before the success event is logged.
                        resultStore.setValue(info)
                        AnalyticsSink.logEvent(StringDecoder.decode(byteArrayOf(), 185))
                    }
                } else {
                    AnalyticsSink.logEvent(StringDecoder.decode(byteArrayOf(), 33))
                }
            }
        }
        // The listener is attached before the request is started.
        manager.lisner = listener
        // The login parameters come from manager.loginRequest(), and any other code triggers the
        // failure event instead.
        RetrofitHost.getInstance()
            .service(StringDecoder.decode(byteArrayOf(), 235))
            .login(manager.loginRequest().toParams())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                AuthConsumer<String>(manager, forceExit, listener),
                ErrorConsumer<Throwable>(manager, forceExit, listener)
            )
    }

    companion object {
        /**
         * by lazy creates one shared instance on first access, with synchronized initialization by
         * default, so every caller sees the same resultStore.
         */
        val instance: WeChatLogin by lazy { WeChatLogin() }

        init {
            // Decoded when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 19)
        }
    }
}

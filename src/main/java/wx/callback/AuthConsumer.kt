/*
 * Parses a JSON string into a WxUserInfo and reports the outcome. When closeOnFinish is set it
 * calls WXManager.login2; otherwise it passes a result code to the optional callback. A successful
 * parse reports 200 with the parsed account. An empty string or a parse exception is logged first
 * and then reports -105 with null.
 */
package wx.callback

import app.common.util.text.codec.TextDecoder
import app.wx.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import util.strings.StringDecoder

class AuthConsumer<T>(val wxManager: WXManager, val closeOnFinish: Boolean, val callback: WXManager.Listener?) : Consumer<Any>{

    override fun accept(text: Any)
    {
        // The cast throws ClassCastException for non-String input before any branch runs, so
        // neither login2 nor the callback is reached in that case.
        text as String
        if (text.isNotEmpty())
        {
            try
            {
                val account = wxManager.appComponent.value.fromJson(text, WxUserInfo::class.java)

                // With closeOnFinish the parsed account is not passed on, because login2 receives
                // only the manager.
                if (closeOnFinish) {
                    WXManager.login2(wxManager)
                } else {
                    callback?.onResult(200, account)
                }
            }
            catch (e : Exception)
            {
                WXManager.session.error("${TextDecoder.decode("".toByteArray(), 69)}${e.message}")

                if (closeOnFinish) {
                    WXManager.login2(wxManager)
                } else {
                    callback?.onResult(-105, null)
                }
            }
        }
        else
        {
            WXManager.session.debug(StringDecoder.decode("".toByteArray(), 3))
            if (closeOnFinish) {
                WXManager.login2(wxManager)
            } else {
                callback?.onResult(-105, null)
            }
        }
    }

}

/*
 * Logs a Throwable's message and then follows the same ending as the parse path: it calls
 * WXManager.login2 when closeOnFinish is set, or reports -105 with null to the optional callback.
 */
package wx.callback

import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import util.strings.StringDecoder

// 处理出错的情况
class ErrorConsumer<T>(val wxManager: WXManager, val closeOnFinish: Boolean, val callback: WXManager.Listener?) : Consumer<Any>{

    override fun accept(t: Any)
    {
        t as Throwable
        WXManager.session.error("${StringDecoder.decode("".toByteArray(), 69)}${t.message}")

        if (closeOnFinish) {
            WXManager.login2(wxManager)
        } else {
            callback?.onResult(-105, null)
        }
    }
}

/*
 * Success handler for the upload request. It casts its argument to HttpResponse and writes a fixed
 * debug log line without reading the response.
 */
package wx.callback

import app.base.lib.core.net.http.HttpResponse
import com.mc.cpyr.wxsdk.WXManager
import util.strings.StringDecoder

// 上传成功之后的回调
object LogFunction : (Any) -> Unit{

    override fun invoke(t: Any)
    {
        t as HttpResponse
        WXManager.session.debug("${StringDecoder.decode("".toByteArray(), 92)}")
    }

}

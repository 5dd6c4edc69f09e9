/*
 * Copies the fields of a user-info result into the WxUserInfo it was given. It then marks the
 * manager as logged in and reports 200 with that object to the manager's listener. When both
 * tokens are present it also stamps the times, serializes the object to JSON and uploads it on the
 * io scheduler, with LogFunction handling success. A null result is only logged, and no listener
 * is called.
 */
package wx.callback

import app.base.lib.core.net.http.api.ApiClient
import app.base.log.LogFacade
import app.common.util.text.codec.TextDecoder
import app.social.result.SocialCallback
import app.social.result.SocialResult
import app.wx.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import util.strings.StringDecoder

class UserInfoListener(private val wxManager : WXManager,
                       private val userInfo : WxUserInfo)
    : SocialCallback{

    override fun onComplete(result: SocialResult?) {
        // 获取到的用户信息
        if (result != null) {
            // writeTo flattens the result into this map, and each field below is then read from it
            // by a decoded key; a missing key yields null.
            val data = HashMap<String, Any>()
            result.writeTo(data)
            WXManager.session.info("${TextDecoder.decode("".toByteArray(), 86)}$data]")

            userInfo.accessToken = data.get(StringDecoder.decode("".toByteArray(), 135)) as String?
            userInfo.openId = data[TextDecoder.decode("".toByteArray(), 216)] as String?
            userInfo.unionId = data[StringDecoder.decode("".toByteArray(), 112)] as String?
            userInfo.headImgUrl = data[StringDecoder.decode("".toByteArray(), 144)] as String?
            userInfo.nickname = data[TextDecoder.decode("".toByteArray(), 125)] as String?
            userInfo.sex = try { (data[StringDecoder.decode("".toByteArray(), 219)] as String?)?.toInt()} catch(e : Exception){1}
            userInfo.country = data[StringDecoder.decode("".toByteArray(), 61)] as String?
            userInfo.province = data[StringDecoder.decode("".toByteArray(), 31)] as String?
            userInfo.city = data[StringDecoder.decode("".toByteArray(), 73)] as String?

            wxManager.loggedIn = true
            // The listener is called before the upload starts, so it gets the object before
            // createdTime and updateTime are stamped below.
            wxManager.listener?.onResult(200, userInfo)
            wxManager.loggedIn = true

            // 用户信息已经取得，上传保存
            if (userInfo.accessToken != null && userInfo.refreshToken != null) {
                // createdTime is set only while it is still 0, so a later upload of the same
                // object keeps its first timestamp while updateTime is refreshed each time.
                if (userInfo.createdTime == 0L) {
                    userInfo.createdTime = System.currentTimeMillis()
                }
                userInfo.updateTime = System.currentTimeMillis()
                // This try only catches errors thrown while serializing or building the request;
                // failures of the upload itself go to onError and LogFacade.error.
                try {
                    val text = wxManager.appComponent.value.toJson(userInfo)
                    ApiClient.getUploadApi()
                        .upload("${TextDecoder.decode("".toByteArray(), 46)}", text)
                        .subscribeOn(wxManager.schedulers().io())
                        .subscribeBy(onError = { LogFacade.error(it, it.message.orEmpty()) }, onSuccess = LogFunction)
                } catch (e: Exception) {
                    LogFacade.getLogger("${StringDecoder.decode("".toByteArray(), 116)}")
                        .error("${StringDecoder.decode("".toByteArray(), 246)}${e.message}")
                }
            }
        } else {
            WXManager.session.error("${TextDecoder.decode("".toByteArray(), 202)}")
        }
    }

}

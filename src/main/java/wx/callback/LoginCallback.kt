/*
 * Handles the result of the social login step. An iRet of 1 starts a user-info request, whose
 * result goes to a UserInfoListener holding a fresh WxUserInfo. A null result or any other iRet
 * logs the message, shows it as a toast when possible, and reports -104 to the manager's listener.
 */
package wx.callback

import android.widget.Toast
import app.common.util.text.codec.TextDecoder
import app.social.result.SocialCallback
import app.social.result.SocialResult
import app.wx.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import util.strings.StringDecoder

class LoginCallback(private val wxManager : WXManager) : SocialCallback{

    // result.iRet == 1 表示主流程顺利走完，在此回调中继续其他流程
    // result为空或者iRet为其他值，认为是主流程出了问题
    override fun onComplete(result: SocialResult?)
    {
        WXManager.session.debug("${StringDecoder.decode("".toByteArray(), 42)}$result]")

        // 主干流程没有出问题, 继续获取用户的头像, 昵称等其他信息
        if (result != null && result.iRet == 1) {

            val userInfo = WxUserInfo()

            // The WxUserInfo created here is filled later by UserInfoListener, so this method
            // returns before any success result is reported.
            SocialManager.getInstance().updateUserInfo(
                1, UserInfoListener(wxManager, userInfo))
        } else {
            WXManager.session.debug("${TextDecoder.decode("".toByteArray(), 31)}${result?.message}]")
            if (result != null)
            {
                // contextRef.get() may return null, and then no toast appears, but -104 is still
                // reported below.
                wxManager.contextRef.get()?.run()
                {
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                }
            }

            wxManager.listener?.onResult(-104, null)
        }


    }

}

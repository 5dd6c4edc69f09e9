/*
 * Turns an emitted image path into a share request. When social agent 1 is supported, it builds a
 * parameter map from two decoded entries plus the path, type and share type, then calls
 * SocialManager.share. Otherwise it shows a decoded toast.
 */
package app.share.wx

import android.widget.Toast
import app.codec.StringDecoder
import app.toast.showToast
import app.base.di.baseAppComponent
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import lib.codec.ByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class WxShareCallback<T>(val shareType: Int, val wxManager: WXManager) : Consumer<String> {
    override fun accept(t: String) {
        var ret = true
        val imagePath = t!!
        var shareInfo = HashMap<String, String>()
        shareInfo["imagePath"] = imagePath
        shareInfo["type"] = shareType.toString()
        shareInfo["shareType"] = "0"
//           获取分享 agent
        val socialManager = SocialManager.getInstance()
        if (socialManager.isSupportSocialAgent(1)) {
            val paramMap = java.util.HashMap<Any, Any>().apply {
                this[StringDecoder.decode(byteArrayOf(), 40)] = ByteStringDecoder.decode(byteArrayOf(), 143)
                this[ByteStringDecoder.decode(byteArrayOf(), 102)] = shareType.toString()
                // Entries from shareInfo are written after the decoded keys, so an equal key would
                // replace the decoded value.
                for (mutableEntry in shareInfo) {
                    this[mutableEntry.key] = mutableEntry.value
                }
            }
            SocialManager.getInstance().share(paramMap)
        } else {
            Toast.makeText(
                baseAppComponent.context(),
                StringDecoder.decode(byteArrayOf(), 165),
                Toast.LENGTH_SHORT
            ).show()
            // Marks the unsupported path so the trailing toast also runs.
            ret = false
        }

        if (!ret) {
            showToast("")
        }
    }
}

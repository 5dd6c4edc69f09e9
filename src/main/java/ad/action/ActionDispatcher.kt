/*
 * Opens the system installer for the package file at the ad's path; the outcome returns to
 * onActivityResult under requestCode.
 */
package ad.action

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.mine.model.ApkDetail
import app.util.lazy.LazyHolder
import java.io.File

/**
 * 打开安装包的安装页面（结果按 requestCode 回到页面）
 */
class ActionDispatcher internal constructor(private val holder: LazyHolder) : ViewModel() {

    fun launchAd(activity: FragmentActivity, requestCode: Int, adData: ApkDetail) {
        // The package-archive MIME type is what routes this view intent to the installer.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(File(adData.path)), "application/vnd.android.package-archive")
        activity.startActivityForResult(intent, requestCode)
    }
}

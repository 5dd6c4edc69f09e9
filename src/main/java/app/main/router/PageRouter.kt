/*
 * Opens a server page in an outside app by appending a page name to the base URL and firing a VIEW
 * intent.
 */
package app.main.router

import android.content.Intent
import android.net.Uri
import app.base.di.AppComponentHolder
import app.network.ServerAddress

/** 打开用户协议与隐私政策页面（在浏览器中，地址取自服务器设置） */
object PageRouter {

    fun openTermsPage() = open("terms")

    fun openPrivacyPage() = open("privacy")

    private fun open(page: String) {
        // NEW_TASK is needed because the application context has no activity task of its own.
        val context = AppComponentHolder.baseAppComponent.application()
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(ServerAddress.baseUrl + page))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

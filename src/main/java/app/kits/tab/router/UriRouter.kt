/*
 * Opens a link through an Android view intent and passes the link to the callback when the intent
 * is skipped or fails. openUrl returns 0 on success. It returns 1 for empty or unparsable input,
 * and in those two cases the callback is not called. It also returns 1, and calls the callback,
 * when the scheme matches one of two excluded strings. It returns 2, and calls the callback, when
 * startActivity throws.
 */
package app.kits.tab.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import io.reactivex.rxjava3.functions.Consumer

/**
 * 部分跳转链接，直接走安卓跳转体系
 */
class UriRouter(@JvmField val callback: Consumer<in Uri>) {
    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    val reporter: LogFacade.Logger
        get() = LogFacade.getLogger(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 201))


    /**
     * 打开外链
     *
     * @param url      链接
     */
    fun openUrl(url: String): Int {
        // An empty url returns 1 without logging and without calling the callback.
        if (url.length <= 0) {
            return 1
        }
        val uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            reporter.error(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 190) + url)
            return 1
        }

        var code: Int
        reporter.info(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 45) + url)
        // 1 is the default result. It stays 1 when the scheme matches either string below, so
        // those links skip the intent and go to the callback.
        code = 1
        // A null scheme does not equal a non-null string, so a link without a scheme takes the
        // intent path.
        if (!uri.scheme.equals(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 227), ignoreCase = true)
            && !uri.scheme.equals(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 26), ignoreCase = true)
        ) {
            val context = context
            val intent = Intent(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 141))
            // The context comes from the app component and may not be an Activity. Starting an
            // activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 76))
            intent.addCategory(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 86))
            intent.setData(uri)
            try {
                // Any exception, such as no activity resolving the intent, is logged as a warning
                // and makes the result 2.
                context.startActivity(intent)
                code = 0
            } catch (e: Exception) {
                reporter.warn(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 199) + url)
                code = 2
            }
        }
        // Every nonzero result that reaches this point (1 for a matched scheme, 2 for a failed
        // start) is handed to the callback.
        if (code != 0) {
            callback.accept(uri)
        }
        return code
    }

    /**
     * Returns false for a null uri or a null scheme. Otherwise it returns true when the scheme
     * equals either of two strings, ignoring case.
     */
    fun isSupportedUri(uri: Uri?): Boolean {
        var ret = false
        if (uri != null) {
            ret = uri.scheme.equals(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 224),
                ignoreCase = true
            ) || uri.scheme.equals(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 226),
                ignoreCase = true
            )
        }
        return ret
    }
}

/*
 * Finds the scanned APK entry named key, stores it in activeRef and navigates to its route. When
 * no entry matches, it returns false and changes nothing.
 */
package app.news.core.feature.popup.page.impl

import app.apk.scanner.AppScanner
import app.util.text.codec.core.impl.StringDecoder.decode

object SelectTabAction {
    suspend fun TabFragmentProvider.selectTab(key: String): Boolean {
        val entries = AppScanner.findApkEntries()
        val entry = entries.firstOrNull { it.name == key } ?: return false
        activeRef.set(entry)
        host.navigate("${entry.route}${decode(byteArrayOf(), 57)}")
        return true
    }
}

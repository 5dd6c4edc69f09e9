package app.news.popup

import android.graphics.Color
import app.apk.scanner.AppScanner
import app.base.di.AppComponentHolder
import app.common.ui.text.SpanUtils.highlight as highlightArgs
import app.crash.AppLogger
import app.launcher.data.AppEntry
import app.util.decode.ByteStringDecoder
import app.util.text.EncodedText
import codec.strings.StringDecoder
import java.util.Comparator

class UnusedAppChecker(private val owner: TabPreloader) {
    suspend fun check(): Boolean {
        val list = AppScanner.findApkEntries()
        val filtered = list.filter { app ->
            val context = AppComponentHolder.baseAppComponent.context
            // Check if app is enabled; an app that can't be looked up counts as not enabled
            val isEnabled = try {
                context.packageManager.getApplicationInfo(app.packageName, 0).enabled
            } catch (e: Exception) {
                false
            }

            val timeInstalled = System.currentTimeMillis() - app.installTime
            // Check if app was installed more than 3 days ago (3 * 24 * 60 * 60 * 1000 = 259200000ms)
            val isOld = timeInstalled > 259200000L

            AppLogger.logInfo(
                StringDecoder.decode(byteArrayOf(), 8),
                StringDecoder.decode(byteArrayOf(), 32) + isEnabled +
                    ByteStringDecoder.decode(byteArrayOf(), 250) + timeInstalled
            )

            // Keep the app if it's enabled OR if it's been installed for more than 3 days
            isEnabled || isOld
        }
        val sorted = filtered.sortedWith(ItemComparator())
        owner.items.set(sorted)
        val itemCount = owner.getItems()?.size ?: 0
        val count = itemCount.toString()
        val builder = StringBuilder()
        EncodedText.appendWithValue(byteArrayOf(), 204, builder, count)
        val message = EncodedText.appendAndBuild(byteArrayOf(), 142, builder)
        owner.settings().show(
            highlightArgs(
                message,
                arrayOf(count),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 152))
            )
        )
        return true
    }

    // Sorts entries by sort key, largest first
    internal class ItemComparator : Comparator<AppEntry> {
        override fun compare(o1: AppEntry, o2: AppEntry): Int {
            return compareValues(o2.sortKey, o1.sortKey)
        }
    }
}

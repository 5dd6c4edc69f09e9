/*
 * Shows a popup page that scans for tracks through a lazily built sync task, totals their sizes
 * and shows that total in two highlighted texts. preloadTabs must run first: it fills pending and
 * totalBytes, then rebuilds both texts on the candidate. hasEnoughTabs compares the total against
 * a fixed threshold. Each of the three named actions in the tab group waits 700 ms before
 * reporting success, and the first one also passes every pending track to the sync task's check.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.base.util.CountdownFormatter
import app.common.security.strings.decode.StringDecoder
import app.common.text.span.HashUtils
import app.core.storage.model.Track
import app.media.scan2.PackageSyncTask
import app.sync.task.base.SyncTask
import app.launcher.data.ActionGroup
import app.launcher.data.Candidate
import app.cache.model.NamedAction
import app.ui.home.news.popup.page.BasePopupPage
import app.ads.network.PopupTypeIds
import kotlinx.coroutines.delay
import shield.strings.TextDecoder

class LogBuffer : BasePopupPage() {
    /**
     * Built on first access, so the task is created by the first preloadTabs or action call that
     * touches it.
     */
    private val syncTask: SyncTask by lazy {
        PackageSyncTask(StringDecoder.decode(byteArrayOf(), 132), TextDecoder.decode(byteArrayOf(), 68))
    }
    private val pending = ArrayList<Track>()
    /**
     * Running sum of the sizes of the tracks in pending; it is reset at the start of each preload.
     */
    var totalBytes = 0L

    companion object {
        init {
            // Runs once when the class is initialized, and the decoded result is discarded.
            StringDecoder.decode(byteArrayOf(), 74)
        }
    }

    override fun iconRes(): Int = PopupTypeIds.news_icon_pop_wechat

    /**
     * Built with whatever totalBytes holds at that moment, which is 0 unless a scan has already
     * run.
     */
    override fun createSettings(): Candidate = Candidate(
        1, TextDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 123),
        "", TextDecoder.decode(byteArrayOf(), 210),
        buildSummary(),
        StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 71),
        buildDetail()
    ).apply {
        position = 11
        suffix = ""
    }

    override fun createTabGroup(): ActionGroup = ActionGroup(
        TextDecoder.decode(byteArrayOf(), 222),
        "",
        arrayListOf(
            NamedAction(TextDecoder.decode(byteArrayOf(), 124)) { hardLimitSafe() },
            NamedAction(StringDecoder.decode(byteArrayOf(), 72)) { shiftTempTabsSafe() },
            NamedAction(TextDecoder.decode(byteArrayOf(), 244)) { collapseConsecutiveTabsSafe() }
        )
    )

    /**
     * Returns false if any exception escapes the scan or the rebuild; tracks and bytes added
     * before the failure stay in pending and totalBytes.
     */
    override suspend fun preloadTabs(arg: Any?): Boolean {
        try {
            pending.clear()
            totalBytes = 0L
            syncTask.execute { track ->
                pending.add(track)
                totalBytes += track.size
            }
            // Refreshed here because the texts captured in createSettings were built before the
            // scan.
            candidate().detail = buildSummary()
            candidate().value = buildDetail()
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun hasEnoughTabs(arg: Any?): Boolean {
        // The threshold is 20 * 1024 * 1024 = 20,971,520 bytes, so a total of exactly that returns
        // false and one byte more returns true.
        return totalBytes > 20 * 1024 * 1024
    }

    private suspend fun hardLimitSafe(): Boolean {
        for (track in pending) {
            syncTask.check(track)
            // Keeps totalBytes in step with each checked track, while pending itself is left as it
            // is.
            totalBytes -= track.size
        }
        delay(700L)
        return true
    }

    private suspend fun shiftTempTabsSafe(): Boolean {
        delay(700L)
        return true
    }

    private suspend fun collapseConsecutiveTabsSafe(): Boolean {
        delay(700L)
        return true
    }

    // Builds the message text and highlights the formatted size inside it
    private fun buildSummary(): CharSequence {
        // The size text is the formatted number followed by its unit, and it is also the substring
        // to highlight.
        val str = CountdownFormatter.formatSize(totalBytes) + CountdownFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        HashUtils.appendDecoded(byteArrayOf(), 21, builder, str)
        val content = HashUtils.finishDecoded(byteArrayOf(), 216, builder)
        // Color.parseColor throws on a string it cannot parse, and a parsed value of 0 skips all
        // highlighting.
        val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 96))
        val keys = arrayOf<String?>(str.toString())
        val spannable = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    // If the size text is absent from the final content, the spannable is returned
                    // without spans.
                    if (start < 0) {
                        return spannable
                    }
                    HashUtils.setColorSpan(color, spannable, start, key.length + start, 33)
                    HashUtils.setStyleSpan(1, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }

    // Builds the detail text and highlights the formatted size inside it
    private fun buildDetail(): CharSequence {
        // Uses the same highlighting steps as buildSummary, with a different decoded template and
        // color.
        val str = CountdownFormatter.formatSize(totalBytes) + CountdownFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        HashUtils.appendDecodedVariant(byteArrayOf(), 130, builder, str)
        val content = HashUtils.finishDecoded(byteArrayOf(), 132, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 192))
        val keys = arrayOf<String?>(str.toString())
        val spannable = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    HashUtils.setColorSpan(color, spannable, start, key.length + start, 33)
                    HashUtils.setStyleSpan(1, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }
}

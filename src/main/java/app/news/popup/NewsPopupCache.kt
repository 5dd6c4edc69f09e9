/*
 * Builds a popup page that collects items from a PackageSyncTask, adds up their sizes and shows
 * the total in a highlighted title and summary. doWork resets and refills pendingItems and
 * totalBytes, then puts both texts on the candidate. isOverLimit reads the same total, so it
 * reflects the last doWork run. The first action passes each pending item to cacheHolder.check and
 * subtracts its size, while the other two actions only wait.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.launcher.data.ActionGroup
import app.launcher.data.Candidate
import app.cache.model.NamedAction
import app.ads.task.base.popup.page.BasePopupPage
import app.ads.network.PopupTypeIds
import app.base.util.CountdownFormatter
import app.sync.task.base.SyncTask
import app.media.scan2.PackageSyncTask
import app.media.track.ActionDecorator
import app.util.crypto.string.decode.StringDecoder
import app.util.text.span.HashUtils
import common.text.TextDecoder
import kotlinx.coroutines.delay

class NewsPopupCache : BasePopupPage() { //清理缓存
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }

    override fun iconResId(): Int {
        return PopupTypeIds.news_icon_pop_qq
    }

    /**
     * Lazy, so the PackageSyncTask is built on first use, either by doWork or by the first action.
     */
    private val cacheHolder: SyncTask by lazy { PackageSyncTask(
        StringDecoder.decode(byteArrayOf(), 181),
        TextDecoder.decode(byteArrayOf(), 72))
    }

    /**
     * Filled by doWork and walked by the first action.
     */
    private val pendingItems = mutableListOf<ActionDecorator>()
    private var totalBytes: Long = 0

    suspend override fun doWork(input: Any?): Boolean {
        return try {
            // Both are reset first so that a repeated run does not add a second scan's items and
            // sizes on top of the first.
            pendingItems.clear()
            totalBytes = 0

            // Every item handed to this callback is cast to ActionDecorator. Any other type throws
            // ClassCastException, which the catch below turns into false.
            cacheHolder.execute { task: Any ->
                val asset = task as ActionDecorator
                pendingItems.add(asset)
                totalBytes += asset.size
            }

            // The texts are rebuilt after the scan so that they show the new total.
            candidate().apply {
                detail = buildTitle()
                value = buildSummary()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun isOverLimit(input: Any?): Boolean {
        // The threshold is 20971520 bytes, which is 20 × 1024 × 1024. A total of exactly that many
        // bytes is not over the limit.
        return totalBytes > 20971520
    }

    fun buildTitle(): CharSequence {
        // The number and the unit are joined with no space, and this exact string is what gets
        // searched for and highlighted below.
        val sizeStr = "${CountdownFormatter.formatSize(totalBytes)}${CountdownFormatter.formatUnit(totalBytes)}"
        val builder = StringBuilder()
        HashUtils.appendDecodedThenText(byteArrayOf(), 226, builder, sizeStr)
        val content = HashUtils.buildWithDecodedTail(byteArrayOf(), 156, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 77))
        val keys = arrayOf<String?>(sizeStr.toString())
        val spannable = SpannableString(content)
        // Highlights the size text inside the content with the color and bold style
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    // Only the first occurrence is styled. If the size text is not found, the
                    // spannable is returned unstyled.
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

    fun buildSummary(): CharSequence {
        // Same steps as buildTitle with different surrounding text, so the same highlighting rules
        // apply.
        val sizeStr = "${CountdownFormatter.formatSize(totalBytes)}${CountdownFormatter.formatUnit(totalBytes)}"
        val builder = StringBuilder()
        HashUtils.appendDecodedThenText(byteArrayOf(), 123, builder, sizeStr)
        val content = HashUtils.buildWithDecodedEnd(byteArrayOf(), 196, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 231))
        val keys = arrayOf<String?>(sizeStr.toString())
        val spannable = SpannableString(content)
        // Highlights the size text inside the content with the color and bold style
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

    override fun createCandidate(): Candidate {
        // Title and summary are built from the current totalBytes, which is 0 before doWork runs.
        // doWork later sets detail and value from the new total.
        return Candidate(1,
            StringDecoder.decode(byteArrayOf(), 154),
            TextDecoder.decode(byteArrayOf(), 4),
            "",
            StringDecoder.decode(byteArrayOf(), 102),
            buildTitle(),
            StringDecoder.decode(byteArrayOf(), 163),
            StringDecoder.decode(byteArrayOf(), 230),
            buildSummary()
        ).apply { position = 19
            suffix = ""
        }
    }

    override fun createActionGroup(): ActionGroup {
        val actionBox = mutableListOf<NamedAction>()

        actionBox.add(NamedAction(StringDecoder.decode(byteArrayOf(), 104)) {
            // Each item's size is taken off totalBytes, so isOverLimit sees the smaller total
            // afterwards.
            for (item in pendingItems) {
                cacheHolder.check(item)
                totalBytes -= item.size
            }
            // Each of the three actions waits 700 ms and then reports true.
            delay(700)
            true
        })

        actionBox.add(NamedAction(StringDecoder.decode(byteArrayOf(), 28)) {
            delay(700)
            true
        })

        actionBox.add(NamedAction(TextDecoder.decode(byteArrayOf(), 185)) {
            delay(700)
            true
        })

        return ActionGroup(
            TextDecoder.decode(byteArrayOf(), 7),
            "",
            actionBox)
    }
}

/*
 * Shows external storage usage as a highlighted note and offers three timed actions. Storage usage
 * is measured once, when the object is built. Two actions start a FileDeleter job in a background
 * coroutine, each with its own collector. Each job adds the reported sizes to a counter that all
 * three actions share, then hands the total to sendTraffic. The remaining action only replays the
 * current total.
 */
package app.lib.scenes.manager.scene.model

import android.graphics.Color
import android.graphics.Typeface
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.common.text.codec.impl.StringCipher
import app.junk.scan.FileDeleter
import app.media.scan2.MediaFileLoader
import app.media.scan2.UserAppCollector
import app.scope.ItemStore
import app.junk.scan.FileDeleter.Builder as FileDeleterOptions
import app.storage.util.ScopeHelper
import app.lib.scenes.R
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import app.network.state.NetworkManager
import scene.base.SceneGuide
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import text.codec.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode

open class EventLogger : SceneGuide() {
    /**
     * Set once in init and never refreshed, so the note shows usage as it was when this object was
     * created.
     */
    val diskUsage: String
    companion object {
        // Shows either the fixed text or the text built from the accumulated size and a random 400..700 value.
        @JvmStatic
        fun sendTraffic(scene: EventLogger, flow: Long) {
            scene.getPlayer().play(if (ScenesManager.getInstance().isFixedTextMode()) {
                StringDecoder.decode(byteArrayOf(), 167)
            }else {
                // Kotlin's random on a LongRange includes both ends, so 400 and 700 are both
                // possible.
                scene.sendDelayed(flow, (400L..700L).random())
            })
        }
    }

    // Used share of external storage in percent, truncated to two decimals.
    init {
        val root = Environment.getExternalStorageDirectory()
        val statFs = StatFs(root.path)
        val blockCount = statFs.blockCount.toLong()
        val availableBlocks = statFs.availableBlocks.toLong()
        val blockSize = statFs.blockSize.toLong().toDouble()
        // blockSize is already a Double, so the division below is floating-point. For example,
        // 1,000,000 blocks with 250,000 available gives (1 - 0.25) * 100 = 75.0, shown as "75.0%".
        // If totalSize is 0 the ratio is NaN, and BigDecimal(NaN) throws NumberFormatException.
        val totalSize = blockCount * blockSize
        val availableSize = blockSize * availableBlocks
        diskUsage = BigDecimal((1 - availableSize / totalSize) * 100)
            .setScale(2, RoundingMode.DOWN).toDouble().toString() + "%"
    }

    override fun getLandingTypes(): MutableList<Int> {
        val list = super.getLandingTypes()
        // Appends these four types after the base class's entries, without removing duplicates.
        list.addAll(listOf(1, 8, 10, 16))
        return list
    }

    override fun getTitleInfo() = Event("",
        StringDecoder.decode(byteArrayOf(), 128),
        null,
        IntPair(0, 60),
        IntPair(60, 117)
        )

    override fun getSceneInfo(): SceneDescriptor {
        val full = StringCipher.decode(byteArrayOf(), 95) + diskUsage
        val highlight = diskUsage
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // decoded value fails here.
        val color = Color.parseColor(StringCipher.decode(byteArrayOf(), 59))
        val ss = SpannableString(full)
        if (color != Color.TRANSPARENT) {
            // full ends with diskUsage, so indexOf normally finds that suffix. For example, "Used
            // " + "75.0%" gives start 5 and end 10. If the prefix already contains the same text,
            // the earlier copy is styled instead.
            val start = full.indexOf(highlight)
            if (start >= 0) {
                val end = start + highlight.length
                // The true flag makes 30 a dip size rather than pixels.
                ss.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(ForegroundColorSpan(color), start, start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(StyleSpan(Typeface.BOLD), start, start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return SceneDescriptor(
            1,
            StringCipher.decode(byteArrayOf(), 249),
            StringCipher.decode(byteArrayOf(), 230),
            StringCipher.decode(byteArrayOf(), 39),
            StringCipher.decode(byteArrayOf(), 59),
            StringDecoder.decode(byteArrayOf(), 15),
            StringDecoder.decode(byteArrayOf(), 52),
            "",
            StringCipher.decode(byteArrayOf(), 198),
            note = ss,
        )
    }

    override fun getIconRes() = R.drawable.ic__mobilacceleration_function

    override fun getTaskData(): SceneGroup {
        val connectInfo = NetworkManager.getInstance().connectInfoHolder.getConnectInfo()
        // A local captured by all three lambdas, so sizes add up across actions within one
        // SceneGroup. Each call to getTaskData starts again at 0.
        var flow = 0L
        return SceneGroup(groupName = StringCipher.decode(byteArrayOf(), 71), groupKey = "", items = arrayListOf(
        NamedAction(StringCipher.decode(byteArrayOf(), 251), {
                // The deletion runs in its own coroutine, so this action returns true after its
                // one-second delay without waiting for the job. The sendTraffic inside runs only
                // after launchItem returns.
                ScopeHelper.launch {
                    ItemStore.getInstance().launchItem(
                        FileDeleter(FileDeleterOptions().apply {
                            setFlags(1)
                            setEntries(arrayListOf(UserAppCollector()))
                            filter = null
                        })
                    ) {
                        // Each callback result adds its size, so two running jobs both update the
                        // same counter.
                        flow += it.size
                    }
                    sendTraffic(this@EventLogger, flow)
                }
                delay(1000)
                true
            }),
        NamedAction(StringCipher.decode(byteArrayOf(), 239), {
                // Reports the current total without deleting anything, so it sends 0 if no job has
                // reported yet.
                sendTraffic(this@EventLogger, flow)
                delay(1000)
                true
            }),
        NamedAction(StringDecoder.decode(byteArrayOf(), 217), {
                ScopeHelper.launch {
                    ItemStore.getInstance().launchItem(
                        FileDeleter(FileDeleterOptions().apply {
                            // Matches the first action except for flag 8 and the MediaFileLoader
                            // collector.
                            setFlags(8)
                            setEntries(arrayListOf(MediaFileLoader()))
                            filter = null
                        })
                    ) {
                        flow += it.size
                    }
                    sendTraffic(this@EventLogger, flow)
                }
                delay(1000)
                true
            })
        ))
    }
}

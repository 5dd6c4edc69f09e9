/*
 * Defines a scene that collects items, works out how much space they take and opens a result page
 * once permission is granted. runCleanTask launches a coroutine that collects from ItemStore,
 * totals size and track counts and decides needsCleanup. It then writes a styled description and a
 * summary into the descriptor before invoking the callback. getSupportedIds adds this scene's ids
 * to the base list, and buildCardInfo supplies the descriptor that those later updates are written
 * into.
 */
package app.camera.scene.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.scope.ItemStore
import app.storage.util.ScopeHelper
import app.sync.task.ServiceFactory
import app.cache.model.SceneDescriptor
import app.base.util.CountdownFormatter
import app.nav.ext.navigateForResult
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scene.base.SceneGuide

class WechatCleanScene : SceneGuide() {

    override fun checkAndOpen(context: Context): Boolean {
        // Navigation and close happen only inside the grant callback; the method itself returns
        // true straight away.
        requestPermission(context) { grantable ->
            if(grantable){
                navigateForResult(
                    context,
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 186),
                    SceneLaunchMode.DEFAULT
                )
                close()
            }
        }
        return true
    }

    override fun runCleanTask(callback: (() -> Unit)?) {
        var totalSize = 0L
        var count = 0L
        // Both counters are updated by the collect lambda and are read only after the collect
        // call, so the description and summary use the accumulated totals.
        ScopeHelper.launch {
            ItemStore.instance().collect(ServiceFactory.newBasicService(verbose = true)) {
                totalSize += it.totalSize
                // Adds the track count of every decorator, and a null decorator list or null
                // tracks list counts as 0. For example, decorators with 2, null and 3 tracks add
                // 5.
                count += it.decorators?.sumBy { it.tracks?.size ?: 0 } ?: 0
            }
            // needsCleanup is only ever set to true here, never cleared, and either condition is
            // enough to set it.
            if (!timeGreatThan(2)) {
                needsCleanup = true
            }
            // The threshold is 1024 * 1000 = 1,024,000. A total of exactly 1,024,000 still sets
            // the flag, while 1,024,001 does not pass this test.
            if (totalSize <= 1024 * 1000) {
                needsCleanup = true
            }
            val sizeText = CountdownFormatter.formatSize(totalSize) + CountdownFormatter.formatUnit(totalSize)
            val descriptor = getDescriptor()
            // A zero total uses a fixed text. Otherwise the text comes from the second helper,
            // which is given the same builder that the first helper received together with
            // sizeText.
            val content = if (totalSize == 0L) {
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 121)
            } else {
                val builder = StringBuilder()
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 146, builder, sizeText)
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 176, builder)
            }
            val highlight = sizeText.toString()
            val color = Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 188))
            // Enlarge, colour and style the size part of the text
            val spannable = SpannableString(content)
            if (color != 0) {
                // indexOf finds only the first occurrence, and if sizeText is absent from content
                // no spans are applied. With start 6 and a six-character highlight, the spans
                // cover indices 6 to 12, end exclusive.
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    // The size span uses 30 in dip units because its second argument is true.
                    spannable.setSpan(
                        AbsoluteSizeSpan(30, true), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.applyColorSpan(
                        color, spannable, start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.applyStyleSpan(
                        1, spannable, start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            descriptor.description = spannable

            // The summary is built from totalSize and count unless the plain-summary flag is on,
            // in which case a fixed text is used.
            getDescriptor().updateSummary(
                if (ScenesManager.getInstance().isPlainSummaryEnabled()) {
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 166)
                } else {
                    buildSummary(totalSize, count)
                }
            )
            // The callback runs inside the coroutine after both the description and the summary
            // are set, so callers see the updated descriptor.
            callback?.invoke()
        }
    }

    override fun getSupportedIds(): MutableList<Int> {
        // The six ids are added after whatever the base class returns, and addAll does not remove
        // duplicates.
        val list = super.getSupportedIds()
        list.addAll(
            arrayOf(
                21,
                100,
                1,
                10,
                8,
                16
            ).asList()
        )
        return list
    }

    override fun buildCardInfo(): SceneDescriptor {
        (400..700).random()
        // Id 21 is also the first id this scene adds in getSupportedIds, and the category marks
        // the card as a cleaner scene.
        return SceneDescriptor(
            21,
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 172),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 226),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 76),
            "",
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 91),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 229),
            "",
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 151),
            category = SceneCategory.CLEANER,
        )
    }

    /**
     * Supplies the drawable used as this scene's icon.
     */
    override fun getIconRes(): Int = IconResources.ic_wechat_function

}

/*
 * Builds a scene guide whose card text comes from a scan run through the shared item store. launch
 * asks for permission and, only on success, navigates onward and shows the scene. executorTask
 * runs the scan on ScopeHelper's scope and adds up each result's size and track counts. It then
 * sets isEmptyFlag, writes a styled note and a description onto the descriptor, and calls the
 * callback last.
 */
package app.camera.scene.model

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.base.util.CountdownFormatter as SizeFormatter
import app.cache.model.SceneDescriptor
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.nav.ext.navigateForResult
import app.scope.ItemStore
import app.storage.util.ScopeHelper
import app.sync.task.ServiceFactory
import app.text.codec.TextDecoder
import app.util.codec.ByteStringDecryptor
import app.util.text.HashUtils
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import scene.base.SceneGuide

class MediaTemplateBinding : SceneGuide() {

    init {
        IntRange(400, 700).random(Random)
    }

    /**
     * Returns true at once; navigation and show run later in the permission callback, and only
     * when it reports success.
     */
    override fun launch(context: Context): Boolean {
        requestPermission(context) {
            // 如果获取权限成功
            if (it) {
                navigateForResult(
                    context,
                    ByteStringDecryptor.decrypt(byteArrayOf(), 226),
                    RouteParamFour
                )
                show()
            }
        }
        return true
    }

    override fun getSceneInfo(): SceneDescriptor {
        return SceneDescriptor(
            25,
            ByteStringDecryptor.decrypt(byteArrayOf(), 133),
            TextDecoder.decode(byteArrayOf(), 75),
            TextDecoder.decode(byteArrayOf(), 201),
            "",
            TextDecoder.decode(byteArrayOf(), 1),
            ByteStringDecryptor.decrypt(byteArrayOf(), 35),
            "",
            ByteStringDecryptor.decrypt(byteArrayOf(), 39),
            category = SceneCategory.CLEANER
        )

    }

    override fun getIconRes() = IconResources.ic_qq_function

    /**
     * Appends the six fixed ids to the list the base class returns, so ids already there stay and
     * duplicates are not removed.
     */
    override fun getLandingTypes(): MutableList<Int> {
        return super.getLandingTypes().apply {
            addAll(
                listOf(25, 101, 1, 10, 8, 16)
            )
        }
    }

    override fun isDismissible() = true


    /**
     * The totals are local vars changed inside the scan lambda; the checks and message below need
     * every result to have arrived before runItem returns.
     */
    override fun executorTask(callback: (() -> Unit)?) {
        //扫描结果
        var videoSize: Long = 0
        var videoNum: Long = 0

        ScopeHelper.instance.launch {
            val itemStore = ItemStore.holder.get()
            itemStore.runItem(ServiceFactory.newExtendedService(verbose = true)) {
                videoSize += it.totalSize
                // A null items list or null tracks adds nothing; for example groups with 3, null
                // and 2 tracks add 5.
                it.items?.forEach { group ->
                    videoNum += group.tracks?.size ?: 0
                }
            }

            // Either check can set isEmptyFlag but neither clears it; exactly 1024000 bytes counts
            // as empty, 1024001 does not.
            if (!hasFeature(4)) {
                isEmptyFlag = true
            }
            if (videoSize <= 1024000L) {
                isEmptyFlag = true
            }

            // Number and unit are joined with no separator; clean is this same text, used to find
            // the size inside the message.
            val total = SizeFormatter.formatNumber(videoSize) + SizeFormatter.formatUnit(videoSize)
            val descriptor = getDescriptor()
            // A size of zero takes a fixed text that need not contain the size string, in which
            // case indexOf below finds nothing and the note stays unstyled.
            val message: String =
                if (videoSize == 0L) TextDecoder.decode(byteArrayOf(), 73)
                else {
                    val builder = StringBuilder()
                    HashUtils.appendDecoded(byteArrayOf(), 32, builder, total)
                    HashUtils.appendDecodedToString(byteArrayOf(), 68, builder)
                }

            val clean = total.toString()
            val messageColor = Color.parseColor(ByteStringDecryptor.decrypt(byteArrayOf(), 106))
            val messageOff = SpannableString(message)
            // 高亮显示消息中的大小文字
            if (messageColor != Color.TRANSPARENT) {
                val startIndex = message.indexOf(clean)
                if (startIndex >= 0) {
                    messageOff.setSpan(
                        AbsoluteSizeSpan(30, true),
                        startIndex,
                        startIndex + clean.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    HashUtils.setColorSpan(
                        messageColor, messageOff,
                        startIndex, startIndex + clean.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    HashUtils.setStyleSpan(
                        Typeface.BOLD,
                        messageOff,
                        startIndex,
                        startIndex + clean.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            descriptor.note =
                messageOff
            getDescriptor().description = if (ScenesManager.getInstance().isEnabled) {
                ByteStringDecryptor.decrypt(byteArrayOf(), 137)
            } else {
                buildSummary(videoSize, videoNum)
            }
            // Runs only after note and description are written; a null callback is skipped.
            callback?.invoke()
        }
    }
}

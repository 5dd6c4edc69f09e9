/*
 * Adapts a CpuItem to CardModel. Each property getter reads data again on every access, while tags
 * is mapped to image targets once at construction, and a null list gives an empty one.
 */
package app.cpu.feed

import android.view.View
import app.ads.network.CardModel
import app.ads.network.FeedImage
import app.ads.network.ImageUrlTarget
import app.base.log.LogFacade
import common.strings.ByteStringDecoder

class CpuLpItem(category: String, val data: CpuItem) : CardModel(category) {

    val tags: List<FeedImage> = data.tags?.map(::ImageUrlTarget) ?: emptyList()

    override val hint: CharSequence get() = data.title

    override val actions: List<FeedImage> get() = tags

    override val badge: String get() = data.category.orEmpty()

    override val label: CharSequence get() = data.formattedTime

    override val summary: CharSequence get() = data.fileUrl

    override val footer: String get() = data.displayText

    override val subtitle: String get() = data.userName

    /**
     * Any argument that is not a View, null included, is ignored, so nothing is recorded or
     * logged.
     */
    override fun bind(creative: Any?) {
        (creative as? View)?.let {
            data.data.onImpression(it)
            LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 226))
                .info(ByteStringDecoder.decode(byteArrayOf(), 161))
        }
    }
}

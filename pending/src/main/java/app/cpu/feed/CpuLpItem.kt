package app.cpu.feed

import android.view.View
import app.ads.network.CardModel
import app.ads.network.FeedImage
import app.ads.network.ImageUrlTarget
import app.base.log.LogFacade
import common.strings.ByteStringDecoder

class CpuLpItem(category: String, val data: CpuItem) : CardModel(category) {

    val tags: List<FeedImage> = data.imageUrls?.map(::ImageUrlTarget) ?: emptyList()

    override fun getHint(): CharSequence = data.getHintText()

    override fun getActions(): List<FeedImage> = tags

    override fun getBadge(): String = data.getBadgeText().orEmpty()

    override fun getLabel(): CharSequence = data.label

    override fun getSummary(): CharSequence = data.summaryText

    override fun getFooter(): String = data.getFooterText().orEmpty()

    override fun getSubtitle(): String = data.getSubtitleText().orEmpty()

    override fun bind(creative: Any?) {
        (creative as? View)?.let {
            data.data.onImpression(it)
            LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 226))
                .info(ByteStringDecoder.decode(byteArrayOf(), 161))
        }
    }
}

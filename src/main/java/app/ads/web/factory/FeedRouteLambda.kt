/*
 * Maps a list position and a CardModel to what renders the row: an adapter class for recognized
 * badges, or otherwise the handler built by WebViewHandlerFactory.
 */
package app.ads.web.factory

import app.ads.network.CardModel
import app.core.text.strings.impl.StringDecoder
import codec.bytes.ByteStringDecoder
import kotlin.jvm.internal.Lambda

class FeedRouteLambda(val factory: WebViewHandlerFactory) : Lambda<Any?>(2), (Int, CardModel) -> Any? {
    // 根据卡片标识选择条目适配器
    override fun invoke(index: Int, data: CardModel): Any? {
        // The branches are compared in order, so the first decoded value equal to the badge wins,
        // and unmatched badges also go to the factory.
        return when (data.badge) {
            StringDecoder.decode(byteArrayOf(), 104) -> FeedItemAdapter::class
            ByteStringDecoder.decode(byteArrayOf(), 74) -> FeedImageAdapter::class
            StringDecoder.decode(byteArrayOf(), 105) -> factory.createHandler(data)
            ByteStringDecoder.decode(byteArrayOf(), 14) -> FeedEntryAdapter::class
            else -> factory.createHandler(data)
        }
    }

}

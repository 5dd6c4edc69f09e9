package app.ads.network.feed.list.binder

import app.ads.network.CardModel
import app.ads.web.factory.FeedCardAdapter
import app.ads.web.factory.FeedImageAdapter
import app.ads.web.factory.MultiImageFeedAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.KotlinClassLinker
import kotlin.reflect.KClass

/** Picks a card's row by its images: none, one or two, or three and more. */
class FeedItemLinker : KotlinClassLinker<CardModel> {
    @Suppress("UNCHECKED_CAST")
    override fun index(position: Int, item: CardModel): KClass<out ItemViewDelegate<CardModel, *>> =
        when (item.actions.size) {
            0 -> FeedCardAdapter::class
            1, 2 -> FeedImageAdapter::class
            else -> MultiImageFeedAdapter::class
        } as KClass<out ItemViewDelegate<CardModel, *>>
}

package app.ads.network

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.OneToManyEndpoint
import com.drakeet.multitype.OneToManyFlow

/** Registers row binders declared for a supertype of the item type (the feed rows bind any item as a card). */
@Suppress("UNCHECKED_CAST")
fun <T> OneToManyFlow<T>.to(vararg binders: ItemViewDelegate<*, *>): OneToManyEndpoint<T> =
    to(*(binders as Array<ItemViewDelegate<T, *>>))

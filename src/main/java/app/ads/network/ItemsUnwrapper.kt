/*
 * Turns an ItemsResult into its item list and calls formatTimestamp on each item. A null data or
 * value yields an empty list.
 */
package app.ads.network

import io.reactivex.rxjava3.functions.Function

object ItemsUnwrapper : Function<ItemsResult<List<FeedItem>>, List<FeedItem>> {
    override fun apply(response: ItemsResult<List<FeedItem>>): List<FeedItem> {
        val items = response.data?.getValue() ?: emptyList()
        items.forEach { it.formatTimestamp() }
        return items
    }
}

/*
 * Unwraps the FeedItem list from an ItemsResult and formats each item's timestamp in place before
 * returning it; a missing list yields an empty one.
 */
package app.ads.network

import io.reactivex.rxjava3.functions.Function

internal object ItemListMapper : Function<ItemsResult<*>, Any> {

    override fun apply(t: ItemsResult<*>): Any {
        val x = t.data
        val items = x?.getValue() as List<FeedItem>?

        if (items != null) {
            for (item in items) {
                item.formatTimestamp()
            }
            return items
        }

        return emptyList<FeedItem>()
    }
}

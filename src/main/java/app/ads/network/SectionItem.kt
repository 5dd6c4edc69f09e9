/*
 * Adapts a FeedItem to the CardModel display fields, reading each field on every access and
 * turning null text into empty strings.
 */
package app.ads.network

class SectionItem(
    title: String,
    val data: FeedItem
) : CardModel(title) {

    /**
     * Built once at construction, with one ImageUrlTarget per tag; no tags give an empty list.
     */
    internal val items: List<FeedImage> =
        data.tags?.map { name -> ImageUrlTarget(name) } ?: emptyList()

    override val hint: CharSequence get() = data.title

    override val summary: CharSequence get() = data.fileUrl

    override val label: CharSequence get() = data.formattedTime

    override val badge: String get() = data.category ?: ""

    override val subtitle: String get() = data.userName ?: ""

    override val footer: String get() = data.displayText ?: ""

    override val actions: List<FeedImage> get() = items
}

package app.ads.network

class SectionItem(
    title: String,
    private val data: FeedItem
) : CardModel(title) {

    internal val items: List<FeedImage> =
        data.tags?.map { name -> ImageUrlTarget(name) } ?: emptyList()

    override fun getHint(): CharSequence = data.title

    override fun getSummary(): CharSequence = data.fileUrl

    override fun getLabel(): CharSequence = data.formattedTime

    override fun getBadge(): String = data.category ?: ""

    override fun getSubtitle(): String = data.userName ?: ""

    override fun getFooter(): String = data.displayText ?: ""

    override fun getActions(): List<FeedImage> = items
}

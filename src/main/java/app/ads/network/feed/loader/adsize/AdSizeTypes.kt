package app.ads.network.feed.loader.adsize

/** The ad template types that a feed ad row picks from. */
object AdSizeTypes {
    val TYPES = intArrayOf(1, 2, 3)
}

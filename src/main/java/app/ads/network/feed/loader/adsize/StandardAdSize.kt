package app.ads.network.feed.loader.adsize

/** The size of a feed ad's template. */
interface AdSize

/** The regular feed ad template. */
class StandardAdSize : AdSize

/** The large feed ad template. */
class LargeAdSize : AdSize

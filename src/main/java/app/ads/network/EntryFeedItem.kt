package app.ads.network

/** A list row of a plain feed entry, with the row type it is shown as. */
class EntryFeedItem(val type: String, val entry: FeedEntry)

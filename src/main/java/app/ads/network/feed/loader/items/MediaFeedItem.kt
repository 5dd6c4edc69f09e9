package app.ads.network.feed.loader.items

/** A list row of a media entry, with the row type it is shown as. */
class MediaFeedItem(val type: String, val entry: MediaEntry)

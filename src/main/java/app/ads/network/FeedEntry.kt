package app.ads.network

/** One entry of a loaded feed page. */
interface FeedEntry

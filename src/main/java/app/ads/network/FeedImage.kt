package app.ads.network

/** An image of a feed card, bound into its view ([ViewBinder]). */
typealias FeedImage = ViewBinder

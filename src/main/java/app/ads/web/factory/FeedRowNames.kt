package app.ads.web.factory

// The feed's row binders under the names the row routers (FeedRouteLambda, AdTypeRouter) use.

/** More than one image: three images in a row. */
typealias PhraseScreen = MultiImageFeedAdapter

/** One image, shown large. */
typealias DownloadHost = FeedImageAdapter

/** One image, shown small beside the title. */
typealias AdStateTracker = FeedCardAdapter

typealias FeedItemAdapter = FeedVideoAdapter

typealias FeedEntryAdapter = FeedAdAdapter

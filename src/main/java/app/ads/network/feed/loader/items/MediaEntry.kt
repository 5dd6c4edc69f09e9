package app.ads.network.feed.loader.items

import app.ads.network.FeedEntry

/** A feed entry that carries media (video). */
interface MediaEntry : FeedEntry

package app.common.ads.feed

import app.ads.network.feed.loader.adsize.AdSize

/** An ad row inside a feed list: the ad position and its template size. */
class AdFeedItem(val adTag: String, val size: AdSize)

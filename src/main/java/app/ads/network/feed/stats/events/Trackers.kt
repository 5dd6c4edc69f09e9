/*
 * Gives Java callers the EventTracker object through a static method.
 */
package app.ads.network.feed.stats.events

import app.analytics.EventTracker

object Trackers {
    @JvmStatic
    fun tracker(): EventTracker = EventTracker
}

package app.support.ext.core.args.lookup

import app.core.base.common.nav.track.RouteTracker

/** Reads what was recorded for a page before it was opened (RouteTracker.record). */
object ArgLookup {

    fun take(tracker: RouteTracker, key: String): Any? = tracker.get(key)

    fun read(tracker: RouteTracker, key: String): Any? = tracker.get(key)
}

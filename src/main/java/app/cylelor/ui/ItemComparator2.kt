/*
 * Orders items by their MediaTrack size, ascending; non-MediaTrack arguments throw
 * ClassCastException.
 */
package app.cylelor.ui

import app.media.track.MediaTrack

class ItemComparator2<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as MediaTrack).size, (o2 as MediaTrack).size)
    }
}

package app.cylelor.ui

import app.media.track.MediaTrack
import java.util.Comparator

/** Compares two tracks by their duration. */
class ItemOrderComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as MediaTrack).duration, (o2 as MediaTrack).duration)
    }
}

package app.cylelor.ui

import app.media.track.MediaTrack
import java.util.Comparator

/** Orders tracks by duration, longest first. */
class ItemComparator4<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((b as MediaTrack).duration, (a as MediaTrack).duration)
}

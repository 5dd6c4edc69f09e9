/*
 * Orders media tracks by duration, longest first, because the second track's duration is compared
 * against the first's.
 */
package app.cylelor.ui

import app.media.track.MediaTrack
import java.util.Comparator

class ItemComparator<T> : Comparator<MediaTrack> {
    override fun compare(o1: MediaTrack, o2: MediaTrack): Int {
        return compareValues(o2.duration, o1.duration)
    }
}

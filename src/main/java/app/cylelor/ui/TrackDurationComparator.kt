/*
 * Orders media tracks by ascending duration, and a null track throws.
 */
package app.cylelor.ui

import app.media.track.MediaTrack

class TrackDurationComparator : Comparator<MediaTrack> {
    override fun compare(first: MediaTrack?, second: MediaTrack?): Int =
        compareValues(first!!.duration, second!!.duration)
}

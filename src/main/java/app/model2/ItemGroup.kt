/*
 * Groups a list of media tracks with an active flag and an integer level.
 */
package app.model2

import app.media.track.MediaTrack

data class ItemGroup(
    var active: Boolean,
    var level: Int,
    var items: List<MediaTrack>
) {

}

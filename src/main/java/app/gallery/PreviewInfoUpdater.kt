/*
 * Refreshes the preview activity's position label and, when the current item has a duration, its
 * time label.
 */
package app.gallery

import app.base.util.CountdownFormatter
import app.gallery.preview.PreviewActivity
import app.util.hash.HashUtils

class PreviewInfoUpdater(val activity: PreviewActivity) {

    fun updateInfo() {
        val list = activity.mediaList
        // Nothing is updated while the media list is null or empty.
        if (list == null || list.isEmpty()) return

        val sb = HashUtils.decodeTo(
            ByteArray(0),
            219,
            PreviewActivity.getBinding(activity).indexText
        )

        // The one-based index and count follow the decoded prefix, so currentIndex 2 of 5 items
        // gives 3/5.
        val positionStr = sb.append(activity.currentIndex + 1)
            .append('/')
            .append(activity.mediaList.size)
            .toString()

        PreviewActivity.getBinding(activity).indexText.setText(positionStr)

        val duration = activity.mediaList[activity.currentIndex].duration

        // A null duration leaves the time text as it was; otherwise the two formatter parts are
        // joined.
        duration?.toLong()?.let {
            val timeStr = CountdownFormatter.formatPrimary(it)
            val subStr = CountdownFormatter.formatSecondary(it)

            PreviewActivity.getBinding(activity).timeText.setText(
                "$timeStr$subStr"
            )
        }
    }
}

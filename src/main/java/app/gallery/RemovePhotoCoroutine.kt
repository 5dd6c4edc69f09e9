/*
 * Removes one photo from the gallery's list on the main thread and pushes the shortened list to
 * both adapters. It then appends the photo to a second list, mediaItems, and rewrites the summary
 * text from that list's total size. Finally, it lets the activity refresh its state.
 */
package app.gallery

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.core.internal.common.AnalyticsSink
import app.base.util.CountdownFormatter
import app.core.internal.common.HashUtils
import app.core.internal.text.StringHelper
import app.gallery.databinding.DetailHolder
import app.media.model.DownloadEntry
import app.gallery.dim.GalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oooo0000.o0O0o0O.oO0ooO0o

internal class RemovePhotoCoroutine(
    private val activity: GalleryActivity,
    private val photo: DownloadEntry
) {
    // The lists and their adapters are updated on the main thread
    suspend fun remove(): Unit = withContext(Dispatchers.Main) {
            // Removing first means both submitList calls below receive the list without this
            // photo.
            activity.photos.remove(photo)
            GalleryActivity.updatePages(activity)
            GalleryActivity.copyWallpaperFrom(activity).submitList(activity.photos)
            GalleryActivity.refreshHighlight(activity).submitList(activity.photos)
            GalleryActivity.refreshHighlight(activity).notifyDataSetChanged()
            GalleryActivity.copyWallpaperFrom(activity).notifyDataSetChanged()
            AnalyticsSink.log(oO0ooO0o.oOo0o0O0(byteArrayOf(), 48))
            // The add comes after the adapters are updated, so the summary below already counts
            // this photo's size.
            activity.mediaItems.add(photo)

            activity.mediaItems.takeIf { it.isEmpty() }?.run {
                (activity.getBinding() as DetailHolder).apply {
                    emptyText.text = oO0ooO0o.oOo0o0O0(byteArrayOf(), 85)
                }
            } ?: run {
                // Sums the size of every entry in mediaItems once, then formats that single total
                // two ways; combine later joins the two parts for display.
                val (bucketShort, bucketDetailed) = CountdownFormatter.run {
                    activity.mediaItems.sumOf { it.size }.let {
                        formatSize(it) to formatUnit(it)
                    }
                }
                (activity.getBinding() as DetailHolder).apply {
                    // The text is a plain prefix followed by the formatted size.
                    emptyText.text = SpannableStringBuilder().apply {
                        append(HashUtils.decode(byteArrayOf(), 158))
                        append(
                            SpannableStringBuilder().apply {
                                append(StringHelper.combine(bucketShort, bucketDetailed))
                                // The color span covers only the inner builder, from 0 to its
                                // length, so the prefix stays uncolored; EXCLUSIVE_INCLUSIVE also
                                // extends the color to text appended at its end.
                                setSpan(
                                    ForegroundColorSpan(
                                        Color.parseColor(HashUtils.decode(byteArrayOf(), 235))
                                    ),
                                    0,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        )
                    }
                }
            }
            // Runs last so the activity sees the updated lists and summary text.
            activity.refreshState()
    }
}

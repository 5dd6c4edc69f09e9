/*
 * Pairs a DownloadEntry with a Context and a required, non-null callback for RemoveStatus values.
 */
package app.gallery.media.job.request

import android.content.Context
import app.media.model.DownloadEntry
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RemoveRequest(val entry: DownloadEntry, val context: Context, val onStatus: (RemoveStatus) -> Unit)

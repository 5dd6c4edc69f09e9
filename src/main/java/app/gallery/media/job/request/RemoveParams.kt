/*
 * Bundles a Task.ValueHolder target, a Context and an optional callback for RemoveStatus values.
 */
package app.gallery.media.job.request

import android.content.Context
import app.task.Task
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RemoveParams(val target: Task.ValueHolder, val context: Context, val onStatus: ((RemoveStatus) -> Unit)?)

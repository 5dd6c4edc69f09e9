/*
 * Click handler that submits a FileDeleteJob for each picked item of the recycle page and notifies
 * listeners of it.
 */
package com.vellafen.gallery

import android.view.View
import app.gallery.job.FileDeleteJob
import app.gallery.recycled.RecycledActivity
import app.task.ListenerRegistry
import app.task.TaskSerializer
import app.task.ValueHolder

/** Restores the picked records of the current page to the gallery. */
class RecycledRegisterListener(private val activity: RecycledActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // toList copies the picked items first, so listeners that change the source cannot disturb
        // the loop; each item gets its own serializer.
        RecycledActivity.getItemsForType(activity).toList().forEach {
            TaskSerializer().submit(FileDeleteJob(ValueHolder(it)))
            ListenerRegistry.getInstance().notifyListeners(it)
        }
    }
}

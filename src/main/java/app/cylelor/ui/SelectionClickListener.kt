/*
 * Handles a click that acts on the current selection. It logs the click and asks the fragment's
 * tabHelper to show a confirm dialog for the selected items. Confirming logs, shows a loading
 * dialog that an outside touch cannot dismiss, and starts a ListLoaderTask kept in pendingTask.
 * Cancelling only logs. Each event is labelled by model type 2, 4 or other.
 */
package app.cylelor.ui

import android.view.View
import app.analytics.EventTracker
import app.selection.SelectionManager
import app.util.codec.text.strings.decode
import support.text.decrypt

class SelectionClickListener(val holder: ImageCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selected = SelectionManager.instance.selected
        // With nothing selected the click does nothing and logs nothing.
        if (selected.isEmpty()) return

        EventTracker.logAction(
            decode(byteArrayOf(), 100),
            when (ImageCleanFragment.Companion.modelOf(holder).type) {
                2 -> decode(byteArrayOf(), 248)
                4 -> decode(byteArrayOf(), 237)
                else -> decode(byteArrayOf(), 112)
            }
        )

        // If tabHelper is null, the click is still logged but no dialog appears.
        holder.tabHelper?.showConfirmDialog(
            holder.requireActivity(),
            selected,
            {
                EventTracker.logAction(
                    decrypt(byteArrayOf(), 224),
                    when (ImageCleanFragment.Companion.modelOf(holder).type) {
                        2 -> decode(byteArrayOf(), 248)
                        4 -> decode(byteArrayOf(), 237)
                        else -> decode(byteArrayOf(), 112)
                    }
                )
                holder.showLoading(decode(byteArrayOf(), 211))
                holder.setCanceledOnTouchOutside(false)
                val task = ListLoaderTask(holder)
                // The task is stored before run(), so the fragment can reach it while it runs.
                holder.pendingTask = task
                task.run()
            },
            {
                EventTracker.logAction(
                    decode(byteArrayOf(), 235),
                    when (ImageCleanFragment.Companion.modelOf(holder).type) {
                        2 -> decode(byteArrayOf(), 248)
                        4 -> decode(byteArrayOf(), 237)
                        else -> decode(byteArrayOf(), 112)
                    }
                )
            },
            decrypt(byteArrayOf(), 232)
        )
    }
}

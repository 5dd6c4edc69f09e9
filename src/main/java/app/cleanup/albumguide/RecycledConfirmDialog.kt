/*
 * Shows the stored message with a confirm and a cancel button. Cancel only dismisses, and confirm
 * is wired to a CallbackClickListener built with this dialog. setData must run before the view is
 * created, because onCreateView reads message just once. The two listener setters each adapt their
 * two-method interface to the single Listener field, so whichever setter is called last wins.
 */
package app.cleanup.albumguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.data.model.Record
import net.qiandroiddk.rufctssonar.R

/** Asks before recycle-bin records are deleted for good or restored. */
class RecycledConfirmDialog : DialogFragment() {

    interface ConfirmListener {
        fun delete()
        fun onConfirm()
    }

    interface RecycledConfirmListener {
        fun onDeleteConfirmed()
        fun onRefresh()
    }

    fun interface Listener {
        fun OnConfrim()
    }

    var listener: Listener? = null
    private val records = ArrayList<Record>()
    private var message = ""

    /**
     * Clears and refills the dialog's own list, so later edits to the caller's list don't reach
     * it, and a second call replaces the records rather than appending.
     */
    fun setData(records: List<Record>, message: String) {
        this.records.clear()
        this.records.addAll(records)
        this.message = message
    }

    fun setOnConfirmListener(confirmListener: ConfirmListener) {
        // On confirm, delete runs before onConfirm.
        listener = Listener {
            confirmListener.delete()
            confirmListener.onConfirm()
        }
    }

    fun setListener(confirmListener: RecycledConfirmListener) {
        listener = Listener {
            confirmListener.onDeleteConfirmed()
            confirmListener.onRefresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cleanupx_dialog_recycled_confirm, container, false)
        view.findViewById<TextView>(R.id.messageText).text = message
        view.findViewById<View>(R.id.confirmButton).setOnClickListener(CallbackClickListener(this))
        view.findViewById<View>(R.id.cancelButton).setOnClickListener { dismiss() }
        return view
    }

    companion object {
        fun newInstance(): RecycledConfirmDialog = RecycledConfirmDialog()
    }
}

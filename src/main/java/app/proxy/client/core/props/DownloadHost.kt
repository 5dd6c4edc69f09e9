/*
 * Opens a console fragment once run has been called at least eight times, guarded by a password
 * dialog until an unlock flag is stored in default MMKV. From the eighth call on, each run checks
 * the flag: if it is unset, the dialog is built once and shown again whenever it is hidden; if it
 * is set, the console opens. DialogConfirmListener sets the flag and calls openConsole when the
 * entry matches.
 */
package app.proxy.client.core.props

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.props.console.ConsoleFragment
import app.util.codec.text.bytes.StringCodec
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

class DownloadHost(val activity: FragmentActivity) : Runnable {
    /**
     * The counter is never reset, so every call after the threshold goes on to the checks.
     */
    var runCount = 0
    val threshold = 8
    val unlockKey = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 225)
    val mmkv: MMKV = run {
        val value = MMKV.defaultMMKV()
        value
    }
    var unlockDialog: AlertDialog? = null
    override fun run() {
        runCount++
        if (runCount < threshold) {
            return
        }
        // Avoids building or showing a dialog on a destroyed activity.
        if (activity.isDestroyed) {
            return
        }

        if (!mmkv.decodeBool(this.unlockKey)) {
            if (unlockDialog == null) {
                val inputText = EditText(activity)
                inputText.hint = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 102)
                inputText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                inputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
                val dialog = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(StringCodec.decode(byteArrayOf(), 94))
                    .setView(inputText)
                    .setPositiveButton(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 106), DialogConfirmListener(this, inputText))
                // The dialog is cached so its field and listener are reused on later shows.
                dialog.create().apply { unlockDialog = this; show() }
            } else {
                if (!unlockDialog!!.isShowing) {
                    unlockDialog?.show()
                }
            }
        } else {
            openConsole()
        }
    }

    fun openConsole() {
        val fragmentManager = activity.supportFragmentManager
        // The result stream is subscribed so the fragment runs; the emitted value is ignored.
        ConsoleFragment().showForResult(fragmentManager, StringCodec.decode(byteArrayOf(), 17))
            .subscribeBy { }
    }
}

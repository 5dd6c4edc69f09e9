/*
 * Binds the close-news item of a menu popup. A click logs a message, dismisses the popup and opens
 * a confirmation dialog. The dialog's positive button finishes the host activity through
 * FinishOnClickListener, and its negative button uses NoOpClickListener.
 */
package app.battery.charge.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.battery.charge.main.R
import app.base.lib.core.util.log.Logs
import app.battery.charge.main.ui.fragment.popup.MenuPopup

import androidx.appcompat.app.AlertDialog

class NewsCloseBinder(val fragment: ChargeFragment) : MenuPopup.ItemBinder {
    override fun bindView(view: View, popup: MenuPopup) {
        val btClose = view.findViewById<View>(R.id.pw_item_close_news) as TextView
        btClose.setText(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 121))
        btClose.setOnClickListener {
            val logger = Logs.logger()
            // Obfuscated log message, decoded in place
            val bytes = ByteArray(1)
            // With a one-byte array the range runs from 0 down to 1, which is empty, so only the
            // first-byte step below changes the array.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (26 xor bytes[0].toInt()).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            popup.dismiss()

            val tag = ChargeFragment.TAG
            // requireContext throws if the fragment is no longer attached, so the dialog is only
            // built while the fragment has a context.
            val builder = AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
            builder.setTitle(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 141))
            builder.setMessage(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 237))
            builder.setPositiveButton(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 220), FinishOnClickListener(fragment))
            builder.setNegativeButton(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 75), NoOpClickListener)

            val dialog = builder.create()
            dialog.show()
            // getButton returns the buttons only after show() has created the dialog's views, so
            // the colours must be set after show.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }
    }
}

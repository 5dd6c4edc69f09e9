package app.battery.charge.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.battery.charge.main.R
import app.base.lib.core.util.log.Logs
import app.battery.charge.main.ui.fragment.popup.MenuPopup

import oooo0000.OOOO0O0.Oooo0oo.oOoOO0oo

class NewsCloseBinder(val fragment: ChargeFragment) : MenuPopup.ItemBinder {
    override fun bindView(view: View, popup: MenuPopup) {
        val btClose = view.findViewById<View>(R.id.pw_item_close_news) as TextView
        btClose.setText(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 121))
        btClose.setOnClickListener {
            val logger = Logs.logger()
            // Obfuscated log message, decoded in place
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (26 xor bytes[0].toInt()).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            popup.dismiss()

            val tag = ChargeFragment.TAG
            val builder = oOoOO0oo.oO0ooO0o(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
            builder.oO0ooO0o.o0OOoOo0 = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 141)
            builder.oO0ooO0o.o0oooO0o = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 237)
            builder.oO0ooO0o.ooOoO0o0 = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 220)
            builder.oO0ooO0o.ooOO0oOo = FinishOnClickListener(fragment)
            builder.oO0ooO0o.oOOOo = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 75)
            builder.oO0ooO0o.oOoOO0oo = NoOpClickListener

            val dialog = builder.oO0ooO0o()
            dialog.show()
            dialog.o00o0oOO(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            dialog.o00o0oOO(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }
    }
}

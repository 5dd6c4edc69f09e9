package app.battery.charge.fragment

import android.widget.ImageView
import android.widget.PopupWindow

import app.base.lib.core.util.log.Logs

class PopupDismissListener(val anchor: ImageView)
    : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val logger = Logs.logger()
        // Obfuscated log message, decoded in place
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (188 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        // Re-enable the anchor shortly after the popup is gone
        anchor.postDelayed({
            anchor.isEnabled = true
        }, 200L)
    }
}

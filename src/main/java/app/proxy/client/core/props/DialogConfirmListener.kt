/*
 * Handles the confirm button of the unlock dialog built by DownloadHost. It compares the typed
 * text with an expected string made of a decoded head, the current time in a decoded pattern, and
 * a decoded tail.
 */
package app.proxy.client.core.props

import android.content.DialogInterface
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DialogConfirmListener(
    private val downloadHost: DownloadHost,
    private val inputText: EditText,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val input = inputText.text.toString()
        di!!.dismiss()
        // The input is read before the field is cleared, so a reshown dialog starts empty.
        inputText.setText("")
        val time = SimpleDateFormat(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 18), Locale.getDefault()).format(Date())
        // Decodes the bytes in place, each one XORed with the byte before it
        val head = ByteArray(9)
        for (index in 8 downTo 1) {
            head[index] = (head[index].toInt() xor head[index - 1].toInt()).toByte()
        }
        head[0] = (head[0].toInt() xor 134).toByte()
        val tail = byteArrayOf(-95)
        tail[0] = (tail[0].toInt() xor 151).toByte()
        if (input == StringBuilder().append(String(head, Charsets.UTF_8)).append(time).append(String(tail, Charsets.UTF_8)).toString()) {
            // With the flag stored, later DownloadHost.run calls skip the dialog and open the
            // console directly.
            downloadHost.mmkv.encode(downloadHost.unlockKey, true)
            downloadHost.openConsole()
        }
    }
}

/*
 * Logs broadcasts whose action equals one of two decoded strings. On a match it writes a tag and a
 * message prefix, followed by the intent's data string, to AppLog. The two checks are independent,
 * and every other action is ignored.
 */
package app.receiver2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.log3.AppLog
import core.security.text.cipher.impl.StringDecryptor
import support.strings.StringDecoder

open class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 181)) {
            AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 123)+intent?.dataString)
        }
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 211)) {
            AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 6), StringDecryptor.decrypt(byteArrayOf(), 25)+intent?.dataString)

        }
    }
}

/*
 * Builds a hardware address string in two steps. First it finds one network interface by name and
 * formats each byte of its hardware address. Only if that step leaves the result null does it read
 * a whole file as text. The macAddress property calls getMacAddress on every read, so nothing is
 * cached and each access repeats the lookup.
 */
package app.auth.flow

import app.guard.strings.codec.impl.ByteStringDecoder
import text.codec.StringDecoder
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object NetworkUtils {
    val macAddress: String?
        @JvmName("macAddressValue") get() = getMacAddress()

    fun getMacAddress(): String? {
        var val_r: String? = null
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            // Takes the first interface whose name matches. If none matches, intf and mac are both
            // null and the file fallback runs.
            val intf = interfaces.firstOrNull{ it.name == ByteStringDecoder.decode(byteArrayOf(), 145)}
            val mac = intf?.hardwareAddress
            if (mac != null) {
                val buf = StringBuilder()
                for (aMac in mac) buf.append(ByteStringDecoder.decode(byteArrayOf(), 154).format(aMac))
                // Cuts the last character of the joined text, trimming whatever the per-byte
                // format added after the final byte.
                if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                val_r = buf.toString()
            }
            else if (intf != null) val_r = ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result is null here only if no interface matched or an exception was thrown. A
        // matched interface without a hardware address sets an empty string, which skips this
        // fallback.
        if (val_r == null)
        {
            var fis: FileInputStream? = null
            var writer: StringWriter? = null
            var reader: Reader? = null
            try {
                val filePath = StringDecoder.decode(byteArrayOf(), 212)
                fis = FileInputStream(filePath)
                writer = StringWriter()
                val buffer = CharArray(2048)
                reader = BufferedReader(
                    InputStreamReader(
                        fis,
                        StringDecoder.decode(byteArrayOf(), 52)
                    )
                )
                // Copies the file in 2048-character chunks until read returns -1, so a file of any
                // length is read whole.
                while (true) {
                    val n = reader.read(buffer)
                    if (n == -1) break
                    writer.write(buffer, 0, n)
                }
                val_r = writer.toString()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            finally {
                // Closes whatever was opened, even if reading failed part way through.
                reader?.close()
                writer?.close()
                fis?.close()
            }
        }

        return val_r
    }
}

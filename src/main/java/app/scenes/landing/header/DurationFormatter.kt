/*
 * Turns a position into a coarse time label by dividing it by unitMillis and choosing the wording
 * from the quotient: the quotient itself below 60, then quotient/60, quotient/3600, and bare
 * quotient/86400.
 */
package app.scenes.landing.header

import app.ui.base.binding.BaseViewModel
import app.util.security.strings.cipher.StringCipher
import app.util.text.strings.StringHelper
import androidx.lifecycle.MutableLiveData
import runtime.strings.StringDecoder

class DurationFormatter : BaseViewModel() {

    /**
     * This is 2 MiB in bytes, so the two limits below are 150 and 400 chunks, that is 300 MiB and
     * 800 MiB.
     */
    val chunkSize = 2 * 1024 * 1024
    val mediumSizeLimit = chunkSize * 150
    val largeSizeLimit = chunkSize * 400

    var unitMillis: Long = 0

    val samples = MutableLiveData<Long>()

    fun formatDuration(pos: Long): String {
        // Guards the division below, since a zero or negative unit returns fixed text instead.
        if (unitMillis <= 0) {
            return StringDecoder.decode(byteArrayOf(), 255)
        }
        val currentTime: Long = pos / unitMillis
        return if (currentTime < 1) {
            StringCipher.decrypt(byteArrayOf(), 32)
        } else {
            val minutes = currentTime / 60
            when {
                minutes < 1 -> {
                    StringHelper.appendDecodedString(byteArrayOf(), 254, StringBuilder().append(currentTime))
                }
                minutes / 60 < 1 -> {
                    StringHelper.appendDecodedText(byteArrayOf(), 181, StringBuilder().append(minutes))
                }
                // Example: unitMillis 1000 and pos 7,200,000 give 7200, then 120, and 120/60 = 2
                // is under 24, so this branch receives 2.
                minutes / 60 / 24 < 1 -> {
                    StringHelper.appendDecodedText(byteArrayOf(), 186, StringBuilder().append(minutes / 60))
                }

                else -> {
                    "" + (minutes / 60 / 24)
                }
            }
        }
    }


    companion object {
        init {
            StringCipher.decrypt(byteArrayOf(), 239)
        }
    }
}

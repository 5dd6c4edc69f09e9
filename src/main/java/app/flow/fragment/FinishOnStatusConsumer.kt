/*
 * Handles status results for the first ad. Each result is logged, its status is forwarded to the
 * fragment's closeStatusListener, and the host activity is finished for ordinals 4, 6 and 7.
 */
package app.flow.fragment

import ad.display.model.AdResult
import app.internal.support.StringConstants
import app.media.track.ResultCallback
import app.common.util.codec.text.ByteStringDecoder

class FinishOnStatusConsumer(private val fragment: UnlockRedPackFragment) : ResultCallback<AdResult<*>> {

    override fun accept(adResult: AdResult<*>) {
        val logger = StringConstants.secondaryEntry
        val prefix = ByteStringDecoder.decode(byteArrayOf(), 91)
        // second part of the message is decoded in place
        val bytes = ByteArray(7)
        var index = 6
        // Walks from index 6 down to 1, XOR-ing each byte with the one before it. The first byte
        // is then XOR-ed with a constant.
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (136 xor bytes[0].toInt()).toByte()
        // The message is the prefix, then the bytes read as UTF-8, a colon and the result.
        logger.log("$prefix${String(bytes, Charsets.UTF_8)}:$adResult")
        // broadcast status to outer
        fragment.closeStatusListener.accept(adResult.adStatus)
        // finish the host activity on these statuses
        when (adResult.adStatus.ordinal) {
            // The listener has already been told the status by the time any of these three
            // ordinals finishes the activity. Other ordinals leave the activity open.
            4 -> closeActivity(fragment)
            6 -> closeActivity(fragment)
            7 -> closeActivity(fragment)
            else -> {
            }
        }
    }
}

/*
 * Logging helper whose tag is the decoded name, read on each call.
 */
package app.image.loader

import app.log.LogHelper
import util.strings.StringDecoder

object FallbackTagProvider :
    LogHelper() {
    override fun getTag(): String = name

    var name = StringDecoder.decode(byteArrayOf(), 43)
}

/*
 * Logging helper whose tag comes from name, read on each call.
 */
package app.storage.util

import app.log.LogHelper
import util.strings.StringDecoder

object DefaultTagProvider :
    LogHelper() {
    var name = StringDecoder.decode(byteArrayOf(), 27)
    override fun getTag(): String = name
}

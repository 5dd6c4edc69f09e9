/*
 * Holds a mutable process-wide uid string, set from StringDecoder when the object is first used.
 */
package app.core.android.helpers

import app.util.text.codec.strings.StringDecoder

object ConfigHolder {

    var uid: String = StringDecoder.decode(byteArrayOf(), 73)

}

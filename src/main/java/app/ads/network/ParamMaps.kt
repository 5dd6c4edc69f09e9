/*
 * Turns a payload into a parameter map. Text becomes a single entry under a decoded key, while
 * null or any other type yields an empty map.
 */
package app.ads.network

import ext.collections.util.maps.MapFactory
import text.codec.StringDecoder

object ParamMaps {

    fun toMap(payload: Any?): Map<String, String> {
        return if (payload == null) {
            emptyMap()
        } else if (payload is CharSequence) {
            MapFactory.mapOfPairs(StringDecoder.decode(byteArrayOf(), 167) to payload.toString())
        } else {
            emptyMap()
        }
    }
}

/*
 * Gson model for a response envelope in which aos and acs fill two counts and data fills a list of
 * ItemEntry that stays null when the key is missing; toString appends both counts and the list,
 * whose elements render through ItemEntry.toString.
 */
package app.core.model

import com.google.gson.annotations.SerializedName
import app.util.strings.decoder.ByteStringDecoder
import app.util.text.builder.HashUtils
import lib.codec.StringCodec

data class ResponseBody2(
    @SerializedName("aos") val primaryCount: Int = 0,
    @SerializedName("acs") val secondaryCount: Int = 0,
    @SerializedName("data") val items: List<ItemEntry>? = null
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 249)).append(primaryCount)
            .append(ByteStringDecoder.decode(byteArrayOf(), 55))
            .append(secondaryCount).append(StringCodec.decode(byteArrayOf(), 27))
            .append(items)
        return HashUtils.buildWithSuffix(byteArrayOf(13), 36, builder)
    }

    companion object
}

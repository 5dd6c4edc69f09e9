/*
 * Gson model of one feed entry that uses short JSON keys. After parsing, callers must run
 * formatTimestamp to fill the transient tags and formattedTime fields. Those fields are derived
 * from the raw tag text and a timestamp in seconds, and until that call they stay at their
 * defaults.
 */
package app.ads.network

import app.security.strings.codec.impl.StringCipher
import com.google.gson.annotations.SerializedName
import text.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

open class FeedItem {
    @SerializedName("f")
    var fileUrl: String = ""

    @SerializedName("u")
    var userName: String = ""
        private set

    @SerializedName("t")
    var title: String = ""

    @SerializedName("p")
    private var timestamp: String = ""

    @SerializedName("i")
    private var tagsText: String = ""

    @SerializedName("cmt_num")
    private var commentCount: String = ""

    @SerializedName("display")
    var displayText: String = ""
        private set

    @SerializedName("c")
    var category: String? = ""

    /**
     * Gson skips transient fields, so tags and formattedTime come only from formatTimestamp.
     */
    @Transient
    var tags: List<String>? = null

    @Transient
    var formattedTime: String = ""

    /**
     * It also splits tagsText into tags, and it leaves each field unchanged when the raw text is
     * empty or the timestamp is not a number.
     */
    fun formatTimestamp() {
        if (!tagsText.isNullOrEmpty()) {
            val parts: List<String> = tagsText.split(*charArrayOf())
            if (parts.isNotEmpty()) {
                tags = parts
            }
        }
        // toLongOrNull yields null for blank or non-numeric text, so formattedTime then keeps its
        // previous value.
        val stamp: Long? = timestamp.toLongOrNull()
        if (stamp != null) {
            // The raw value is in seconds, so for example 1700000000 becomes 1700000000000 ms.
            val millis: Long = stamp * 1000
            val date = Date(millis)
            // The formatter uses the device's default locale and time zone.
            val format = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 239))
            formattedTime = format.format(date)
        }
    }

    companion object {
        // Strings decoded on class load; the results are not kept.
        init {
            StringCipher.decrypt(byteArrayOf(), 174)
            StringCipher.decrypt(byteArrayOf(), 58)
            StringCipher.decrypt(byteArrayOf(), 252)
            StringCipher.decrypt(byteArrayOf(), 5)
        }
    }

}

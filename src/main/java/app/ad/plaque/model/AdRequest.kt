/*
 * Carries one plaque ad request as a Parcelable: a slot width, an ad flag, up to four step ad
 * names, a source, extra params and a flow key. Retry and count limits are read from the current
 * app session at construction. toParamMap merges the params with the flow key for event labels.
 * Writing to and reading from a Parcel must keep the same field order.
 */
package app.ad.plaque.model

import android.os.Parcel
import android.os.Parcelable
import app.onlineconfig.AppSession
import app.util.builder.codec.BuilderDecoder
import app.util.text.codec.bytes.TextDecoder
import text.cipher.StringCipher

class AdRequest(
    val slotWidth: Int,
    val adEnabled: Boolean
) : Parcelable {
    var firstStepAd: String? = null
    var secondStepAd: String? = null
    var thirdStepAd: String? = null
    var fourthStepAd: String? = null
    var maxRetry: Int
    var maxCount: Int
    var from: String = ""
    var params: Map<String, String>? = null
    var enabled: Boolean = false
    internal var flowKey: String = ""

    /** 结果页停留的秒数 */
    var delaySeconds: Int = 3

    /** 引导页无操作时自动关闭前的秒数 */
    var dismissDelaySeconds: Int = 3

    /**
     * Falls back to 3 retries and a count of 5 when there is no session or no app config. The
     * values are read once, at construction.
     */
    init {
        maxRetry = AppSession.getSession()?.getAppConfig()?.getMaxRetry() ?: 3
        maxCount = AppSession.getSession()?.getAppConfig()?.getMaxCount() ?: 5
    }

    fun setFlowKey(flowKey: String) {
        this.flowKey = flowKey
    }

    fun toParamMap(): Map<String, String> {
        // Copies params so the stored map is never changed. Null params start an empty
        // LinkedHashMap.
        val result = params?.toMutableMap() ?: LinkedHashMap()
        // The flow key is put last, so it replaces any params entry under the same key. For
        // example, two params entries yield three entries, or two if one shares that key.
        result[StringCipher.decode(byteArrayOf(), 165)] = flowKey
        return result
    }

    fun eventLabel(): Map<String, String> = toParamMap()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(slotWidth)
        // Booleans are written as 1 for true and 0 for false, and read back with any non-zero
        // value meaning true.
        dest.writeInt(if (adEnabled) 1 else 0)
        dest.writeString(firstStepAd)
        dest.writeString(secondStepAd)
        dest.writeString(thirdStepAd)
        dest.writeString(fourthStepAd)
        dest.writeString(from)
        dest.writeMap(params)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(flowKey)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 242))
            .append(slotWidth)
            .append(TextDecoder.decode(byteArrayOf(), 100)).append(adEnabled)
        return BuilderDecoder.appendDecoded(byteArrayOf(), 128, builder)
    }

    /**
     * Only slotWidth and adEnabled feed the hash, matching equals, so requests that differ only in
     * step ads, params or flow key compare equal.
     */
    override fun hashCode(): Int {
        var result = slotWidth
        result = 31 * result + if (adEnabled) 1 else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false
        return slotWidth == other.slotWidth && adEnabled == other.adEnabled
    }

    companion object CREATOR : Parcelable.Creator<AdRequest> {
        override fun createFromParcel(source: Parcel): AdRequest {
            // Kotlin evaluates arguments left to right, so the first int is slotWidth and the
            // second is the ad flag, matching writeToParcel. Every later read must follow the same
            // write order.
            return AdRequest(source.readInt(), source.readInt() != 0).apply {
                firstStepAd = source.readString()
                secondStepAd = source.readString()
                thirdStepAd = source.readString()
                fourthStepAd = source.readString()
                from = source.readString().orEmpty()
                @Suppress("UNCHECKED_CAST")
                params = source.readHashMap(AdRequest::class.java.classLoader) as Map<String, String>?
                enabled = source.readInt() != 0
                // A null string reads back as empty, matching the non-null default.
                flowKey = source.readString().orEmpty()
            }
        }

        override fun newArray(size: Int): Array<AdRequest?> = arrayOfNulls(size)
    }
}

/*
 * Models an ad and news configuration that Gson fills from JSON, with each field's key taken from
 * its SerializedName. sdkType drives the type checks: isNative, isVideo and isRemote only compare
 * it with two fixed strings. The news settings are kept as strings and become numbers only when
 * the parse methods are called, each with its own fallback.
 */
package app.ads.settings

import com.google.gson.annotations.SerializedName

class ResponseInfo {

    @SerializedName("sdkType")
    var sdkType: String = ""

    /** 标签页与新闻卡片读的广告类型，即 [sdkType] */
    var adType: String?
        get() = sdkType
        set(value) {
            // Assigning null stores an empty string, so sdkType stays non-null.
            sdkType = value ?: ""
        }

    val isNative: Boolean get() = isSdkTypeValid()

    val isVideo: Boolean get() = isSdkTypeAlt()

    @SerializedName("sdkCode")
    var sdkCode: String? = null

    @SerializedName("promoteId")
    var promoteId: String? = null

    @SerializedName("sdkAppid")
    var sdkAppid: String? = null

    @SerializedName("cardSdkType")
    var cardSdkType: String? = null

    @SerializedName("cardAppid")
    var cardAppid: String? = null

    @SerializedName("cardCode")
    var cardCode: String? = null

    @SerializedName("cardPromoteId")
    var cardPromoteId: String? = null

    @SerializedName("cardExtraType")
    var cardExtraType: String? = null

    @SerializedName("cardExtraAppid")
    var cardExtraAppid: String? = null

    /**
     * The private setter means only this class and Gson's reflective field writes can change it.
     */
    @SerializedName("appid")
    var appId: String = ""
        private set

    @SerializedName("code")
    var code: String = ""
        private set

    @SerializedName("appkey")
    var appKey: String = ""
        private set

    @SerializedName("list_msg")
    var listMsg: String = ""
        private set

    @JsonKey("s1")
    var s1: String = ""
        private set

    @JsonKey("t1")
    var t1: String = ""
        private set

    @SerializedName("video_back")
    var videoBack: String = ""
        private set

    @SerializedName("video_base")
    var videoBase: String = ""
        private set

    @SerializedName("related_msg")
    var relatedMsg: String = ""
        private set


    /**
     * These four start from fixed strings, so a response that omits a key keeps that default
     * instead of an empty value.
     */
    @SerializedName("useNewsAd")
    private var useNewsAd: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 173)

    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 157)

    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 51)

    @SerializedName("newsFont")
    private var newsFont: String = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 128)


    private var name: String = ""

    fun setName(name: String) {
        this.name = name
    }

    /**
     * Only an integer value of 1 counts: "1" and "01" give true, while "true", "" and "2" give
     * false.
     */
    fun isUseNewsAd(): Boolean = useNewsAd.toIntOrNull() == 1

    fun parseNewsAdInterval(): Int {
        // Non-numeric text such as "" or "x" falls back to 3. Any integer, including 0 or a
        // negative one, is returned unchanged.
        return newsAdInterval.toIntOrNull() ?: 3
    }

    fun isSdkTypeValid(): Boolean =
        sdkType == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 176)

    /** The feed's own news come from the SDK's content pages (CpuLp sources) for the alternate SDK type. */
    fun isRemote(): Boolean = isSdkTypeAlt()

    fun isSdkTypeAlt(): Boolean =
        sdkType == o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 124)

    /**
     * Parses the same way as the interval, with 1 as the fallback for non-numeric text.
     */
    fun parseNewsFont(): Int {
        return newsFont.toIntOrNull() ?: 1
    }

    fun parseNewsFirstAd(): Int {
        return newsFirstAd.toIntOrNull() ?: 1
    }

    /**
     * Lists sdkType, appId and the four news settings, each after its own fixed label, and ends
     * with ']'.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 49)).append(sdkType)
            append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 132)).append(appId)
            append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 71)).append(useNewsAd)
            append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 179)).append(newsFirstAd)
            append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 124)).append(newsAdInterval)
            append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 147)).append(newsFont)
            append(']')
        }.toString()
    }

    companion object {
        /**
         * Runs these three calls once, when the companion object is first initialized, and
         * discards their results.
         */
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 72)
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 115)
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 87)
        }
    }

}

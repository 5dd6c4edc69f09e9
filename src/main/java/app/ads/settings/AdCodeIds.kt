/*
 * Holds ad code ids and an SDK app id that Gson fills from JSON, each field bound to the key in
 * its SerializedName annotation.
 */
package app.ads.settings

import com.google.gson.annotations.SerializedName

/**
 * Every field is private and starts as an empty string, so a key missing from the JSON leaves that
 * field empty.
 */
class AdCodeIds {
    // 插屏广告
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    private var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    // 条幅广告
    @SerializedName("bannerCodeId")
    private var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    private var minAdCodeId: String = ""

    // 应用id
    @SerializedName("sdkAppid")
    private var sdkAppid: String = ""
}

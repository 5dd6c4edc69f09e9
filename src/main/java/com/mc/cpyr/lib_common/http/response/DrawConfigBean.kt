package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrawConfigBean(
    @SerializedName("errmsg") val errmsg: String?,
    @SerializedName("error") val error: Int?,
    @SerializedName("data") val data: DrawConfigData?
) : Serializable {
    data class DrawConfigData(
        @SerializedName("timestamp") var timestamp: String? = null,
        @SerializedName("loginDays") var loginDays: Int? = null,
        @SerializedName("descriptionUrl") var descriptionUrl: String? = null,
        @SerializedName("withdrawActivity") var withdrawActivity: ArrayList<Any>? = arrayListOf(),
        @SerializedName("withdrawHistory") var withdrawHistory: ArrayList<Any>? = arrayListOf(),
        @SerializedName("sign") var sign: String? = null
    )
}

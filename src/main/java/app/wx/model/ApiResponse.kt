package app.wx.model

import com.google.gson.annotations.SerializedName as o00o0oOO

open class ApiResponse(
    @field:o00o0oOO("errcode") private val errCode: Int? = 0,
    @field:o00o0oOO("errmsg") private val errMsg: String? = ""
)

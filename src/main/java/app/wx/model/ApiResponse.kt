/*
 * Base for Gson-parsed responses, holding private errcode and errmsg fields.
 */
package app.wx.model

import com.google.gson.annotations.SerializedName

open class ApiResponse(
    @field:SerializedName("errcode") private val errCode: Int? = 0,
    @field:SerializedName("errmsg") private val errMsg: String? = ""
)

package app.wx.model

import o0oooO0o.o00o0o00.o0OOoOo0.oO0ooO0o.o00o0oOO

open class ApiResponse(
    @field:o00o0oOO("errcode") private val errCode: Int? = 0,
    @field:o00o0oOO("errmsg") private val errMsg: String? = ""
)

/*
 * Models a user profile with access and refresh token fields as parsed by Gson, on top of the
 * error-carrying response base. Equality and hashing use only the fourteen fields declared here,
 * and toString pairs each field with a label produced by a helper call.
 */
package app.wx.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can then
 * keep these defaults (empty strings, sex 1, times 0) for absent keys, while an explicit JSON null
 * still sets a nullable field to null.
 */
class WxUserInfo(
    @field:SerializedName("access_token") var accessToken: String? = "",
    @field:SerializedName("expires_in") var expiresIn: Int? = 0,
    @field:SerializedName("refresh_token") var refreshToken: String? = "",
    @field:SerializedName("openid") var openId: String? = "",
    @field:SerializedName("scope") var scope: String? = "",
    @field:SerializedName("unionid") var unionId: String? = "",
    @field:SerializedName("nickname") var nickname: String? = "",
    @field:SerializedName("sex") var sex: Int? = 1,
    @field:SerializedName("headimgurl") var headImgUrl: String? = "",
    @field:SerializedName("province") var province: String? = "",
    @field:SerializedName("city") var city: String? = "",
    @field:SerializedName("country") var country: String? = "",
    @field:SerializedName("createdTime") var createdTime: Long = 0L,
    @field:SerializedName("updateTime") var updateTime: Long = 0L,
) : ApiResponse() {

    /**
     * The base class's errcode and errmsg are not compared, so two instances differing only there
     * are equal; the is check also accepts subclass instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WxUserInfo) return false
        return accessToken == other.accessToken && expiresIn == other.expiresIn
                && refreshToken == other.refreshToken && openId == other.openId
                && scope == other.scope && unionId == other.unionId
                && nickname == other.nickname && sex == other.sex
                && headImgUrl == other.headImgUrl && province == other.province
                && city == other.city && country == other.country
                && createdTime == other.createdTime && updateTime == other.updateTime
    }

    /**
     * Folds the fields into a running total with the multiply-by-31 step, in the same order equals
     * compares them; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        // Kotlin's nullable hashCode extension gives 0 for null, so a null accessToken starts the
        // total at 0.
        var result = accessToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + unionId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        // Long values hash as the XOR of their high and low 32 bits.
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    /**
     * Appends, in declaration order, a label returned by a helper call taking an integer, then the
     * field value; a null field appends as the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 3)).append(accessToken)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 103)).append(expiresIn)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 129)).append(refreshToken)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 93)).append(openId)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 22)).append(scope)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 211)).append(unionId)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 67)).append(nickname)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 76)).append(sex)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 251)).append(headImgUrl)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 60)).append(province)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 74)).append(city)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 13)).append(country)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 193)).append(createdTime)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 133)).append(updateTime)
        // The filled builder goes to another helper, and its return value, not builder.toString(),
        // is the result.
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 68, builder)
    }

}

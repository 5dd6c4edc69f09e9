/*
 * Gson-mapped message model: nullable underscore fields receive the JSON values, and read-only
 * properties expose them with null replaced by a fallback. Fields that start as null fall back to
 * a fixed string, the others to an empty string.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class WinMsg : Serializable {

    @SerializedName("msgId")
    var id: String = ""

    val btnText1: String
        get() {
            return this._btnText1 ?: ""
        }

    val cleanAfterText: String
        get() {
            return this._cleanAfterText ?: oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 153)
        }

    @SerializedName("msgType")
    var cateType: String = ""

    val cleaningText: String
        get() {
            return this._cleaningText ?: oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 64)
        }

    val icon1Uri: String
        get() {
            return this._icon1Uri ?: ""
        }

    val icon2Uri: String
        get() {
            return this._icon2Uri ?: ""
        }

    /**
     * Starts null, so cleanAfterText gives its fallback text unless the JSON supplies this field.
     */
    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    /**
     * Kept when the JSON has no per field.
     */
    @SerializedName("per")
    var percent: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 90)

    val text1: String
        get() {
            return this._text1 ?: ""
        }

    val text2: String
        get() {
            return this._text2 ?: ""
        }

    companion object {
        private val CATE_UNLOCK: String = run {
            val bs = byteArrayOf()
            // Walks backwards so each byte is combined with its still-unchanged predecessor before
            // that predecessor is itself rewritten.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (115 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }

        @JvmField
        val CATE_HOME: String = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 128)

    }
}

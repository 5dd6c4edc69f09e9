/*
 * Builds a signed parameter string for requests. collectDeviceInfo gathers app and device values
 * as key-value pairs. signParams sorts them by key and joins them, leaving out empty values and
 * one excluded key. It then appends a suffix and the app id and takes the MD5 hex of that text.
 * The hash goes back in as one more pair, the whole list is joined again unfiltered, and the
 * result is returned Base64Url-encoded. signParams changes the caller's list in place: it sorts it
 * and appends the hash pair.
 */
package app.onlineconfig

import android.provider.Settings
import app.CommonInfo
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import app.util.StringDecoder
import okio.ByteString.Companion.encodeUtf8
import text.codec.StringCodec

/**
 * Each read calls getLogger again; signParams reads it twice.
 */
val createSigner: LogFacade.Logger
    get() = LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 50))

fun signParams(params: MutableList<Pair<String, String>>): String {
    // Null pairs sort last; others compare by key only, and the stable sort keeps pairs with equal
    // keys in their listed order.
    params.sortWith(Comparator<Pair<String, String>?> { a, b ->
        if (a == null && b == null) 0
        else if (a == null) 1
        else if (b == null) -1
        else a.first.compareTo(b.first)
    })

    val str = joinParams(params, useKey = true)

    val buffer = StringBuilder(str).append(StringCodec.decode(byteArrayOf(), 195))

    val s = buffer.append(CommonInfo.currentAppInfo.getAppId()).toString()
    createSigner.log(StringCodec.decode(byteArrayOf(), 80) + s)
    // MD5 over the UTF-8 bytes, rendered as 32 lowercase hex characters.
    val s2 = s.encodeUtf8().md5().hex()

    // Appended after sorting, so the hash pair always sits last in the second join.
    params.add(Pair(StringDecoder.decode(byteArrayOf(), 173), s2))

    // No filtering here, so empty values and the excluded key appear in the output.
    val s3 = joinParams(params = params, useKey = false)

    createSigner.log(StringDecoder.decode(byteArrayOf(), 215) + s3)

    return s3.encodeUtf8().base64Url()
}

fun joinParams(params: List<Pair<String, String>>, useKey: Boolean): String {
    val selected = if (useKey) {
        params.filter {
            // Pairs with empty values are dropped, e.g. ("a", "") never reaches the hashed text.
            if (it.second.isNullOrEmpty()) {
                false
            } else {
                // decode in place the key that is left out of the joined string
                val bs = ByteArray(7)
                var i1 = 6
                // Walks from index 6 down to 1, XORing each byte with its predecessor's
                // still-unchanged value; byte 0 is then XORed with 147.
                while (i1 >= 1) {
                    val i = i1 - 1
                    bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                    i1 = i
                }
                bs[0] = (147 xor bs[0].toInt()).toByte()
                it.first != String(bs, Charsets.UTF_8)
            }
        }
    } else {
        params
    }
    // Each pair becomes "key=value", e.g. [("a","1"),("b","2")] gives "a=1", separator, "b=2".
    return selected.joinToString(StringDecoder.decode(byteArrayOf(), 177)) { it.first + "=" + it.second }
}

fun collectDeviceInfo(): MutableList<Pair<String, String>> {
    val commonInfo = CommonInfo
    // Returned mutable so signParams can sort it and append the hash; the millisecond timestamp
    // makes each signature differ.
    return mutableListOf(
        Pair(StringDecoder.decode(byteArrayOf(), 126), commonInfo.getAppId()),
        Pair(StringCodec.decode(byteArrayOf(), 98), commonInfo.getDeviceId()),
        Pair(StringCodec.decode(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 35)),
        Pair(StringCodec.decode(byteArrayOf(), 110), System.currentTimeMillis().toString()),
        Pair(StringCodec.decode(byteArrayOf(), 69), commonInfo.getChannel()),
        Pair(StringCodec.decode(byteArrayOf(), 22), commonInfo.getAppKey()),
        Pair(StringDecoder.decode(byteArrayOf(), 105), commonInfo.getBuildType()),
        Pair(StringCodec.decode(byteArrayOf(), 21), commonInfo.getAppVersion()),
        Pair(
            StringCodec.decode(byteArrayOf(), 116),
            Settings.Secure.getString(
                AppComponentHolder.baseAppComponent.context.contentResolver,
                StringDecoder.decode(byteArrayOf(), 175)
            )
        )
    )
}

/*
 * Wraps one ResponseInfo, exposes it again as config, and builds a text dump of its ten app, code,
 * message, s1, t1 and video fields, each after a fixed label.
 */
package app.ads.settings

class WeightedPool(@JvmField val responseInfo: ResponseInfo) {
    /** 新闻卡片读的渠道配置 */
    val config: ResponseInfo get() = responseInfo

    override fun toString() = buildString {
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 227)).append(responseInfo.appId ?: "")
        append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 227)).append(responseInfo.code ?: "")
        append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 70)).append(responseInfo.appKey ?: "")
        append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 22)).append(responseInfo.listMsg ?: "")
        // Commas split the dump into three groups. The first holds the ids, keys and list message,
        // the second s1 and t1, and the third the video and related fields.
        append(',')
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 194)).append(responseInfo.s1 ?: "")
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 155)).append(responseInfo.t1 ?: "")
        append(',')
        append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 144)).append(responseInfo.videoBack ?: "")
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 88)).append(responseInfo.videoBase ?: "")
        append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 10)).append(responseInfo.relatedMsg ?: "")
        append(')')
    }
}

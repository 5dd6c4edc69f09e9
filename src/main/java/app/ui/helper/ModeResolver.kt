/*
 * Maps an integer mode to a name and reports it to AnalyticsSink. storeModeValue builds a
 * parameter object from the name, adds the name again under one key, then passes the sink and
 * parameters to a single reporting call.
 */
package app.ui.helper

import app.core.internal.common.AnalyticsSink

/**
 * 模式解析器
 * 用于解析和记录不同的模式
 */
object ModeResolver {

    /**
     * 以模式名称构建参数并交给统计接收方
     * @param mode 模式值
     */
    @JvmStatic
    fun storeModeValue(mode: Int) {
        val modeValue = modeName(mode)
        val eventParams = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00o0oOO(byteArrayOf(), 55, modeValue)
        eventParams.put(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 24), modeValue)
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oo0O0ooO(byteArrayOf(), 119, AnalyticsSink, eventParams)
    }

    /**
     * 将模式整数值转换为字符串名称
     * @param mode 模式值
     * @return 模式名称
     */
    @JvmStatic
    fun modeName(mode: Int): String = when (mode) {
        // Only 4 and 2 get their own names. Every other value, including 0 and negatives, takes
        // the else name.
        4 -> o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 237)
        2 -> o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 248)
        else -> o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 112)
    }
}

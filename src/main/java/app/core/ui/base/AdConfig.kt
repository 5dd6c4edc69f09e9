/*
 * Always returns zero, so pages that use this inset get no margin.
 */
package app.core.ui.base

/** 居中的流程页四边的留白（像素）：页面铺满窗口，不留白 */
object AdConfig {
    @JvmStatic
    fun defaultInset(): Int = 0
}

/*
 * A callback told whether something is now available.
 */
package app.logging.report

/**
 * 状态回调接口
 */
interface StateCallback {
    fun onStateChanged(available: Boolean)
}

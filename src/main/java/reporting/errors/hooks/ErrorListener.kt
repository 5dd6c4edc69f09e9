/*
 * Both arguments are nullable, so implementations must cope with a missing tag or exception.
 */
package reporting.errors.hooks

/**
 * 接收服务报告的异常
 */
interface ErrorListener {
    fun onError(serviceTag: String?, throwable: Exception?)
}

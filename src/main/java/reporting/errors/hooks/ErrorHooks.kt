/*
 * Static for Java callers; the single slot stays null until assigned, and each assignment replaces
 * the previous listener.
 */
package reporting.errors.hooks

/**
 * 服务出错时的全局回调
 */
object ErrorHooks {
    @JvmStatic
    var listener: ErrorListener? = null
}

/*
 * A key-to-value map that is read only through get; the shared companion instance starts null
 * until something assigns it.
 */
package base.kit.tracker

/**
 * 页面间共享的参数：按键取值
 */
class AdStateTracker {

    private val values = HashMap<String, Any?>()

    fun get(key: String): Any? = values[key]

    companion object {
        var instance: AdStateTracker? = null
    }
}

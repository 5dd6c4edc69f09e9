/*
 * Key-value store seeded from an optional initial map. record overwrites earlier values, and get
 * returns null for absent keys. The static instance starts null.
 */
package app.core.base.common.nav.track

/**
 * 打开页面前按键记下要交给它的参数
 */
class RouteTracker(initial: Map<String, Any>?) {

    private val values = HashMap<String, Any>()

    init {
        if (initial != null) values.putAll(initial)
    }

    fun record(key: String, value: Any) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        @JvmStatic
        var instance: RouteTracker? = null
    }
}

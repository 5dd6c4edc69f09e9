/*
 * Keeps values by string key in a HashMap, optionally seeded from a map; recent overwrites the
 * key's earlier value, and get returns null for unknown keys.
 */
package core.base.app.ui.page.store

/**
 * 进程内按键存放对象，供页面之间传递（如容器页要显示的 Fragment）。
 */
class ObjectStore(initial: Map<String, Any?>? = null) {

    private val values = HashMap<String, Any?>()

    init {
        if (initial != null) values.putAll(initial)
    }

    fun get(key: String): Any? = values[key]

    /** 记下最近一次的值 */
    fun recent(key: String, value: Any?) {
        values[key] = value
    }

    companion object {
        /**
         * Stays null until something assigns it.
         */
        @JvmStatic
        var instance: ObjectStore? = null
    }
}

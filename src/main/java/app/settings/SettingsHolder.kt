/*
 * One process-wide map for objects passed between pages: set replaces any earlier value for the
 * key, and get returns null both for a missing key and for a stored null.
 */
package app.settings

/**
 * 页面之间传递对象的内存表：按键存取（如清理页进入时带的操作装饰器）
 */
class SettingsHolder private constructor() {

    private val values = HashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    companion object {
        private val instance = SettingsHolder()

        @JvmStatic
        fun getInstance(): SettingsHolder = instance
    }
}

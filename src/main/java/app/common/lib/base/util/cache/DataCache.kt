package app.common.lib.base.util.cache

/** Data handed from one page to the page it opens, under a key. */
class DataCache(val parent: DataCache?) {
    companion object {
        var instance: DataCache? = null
    }

    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }
}

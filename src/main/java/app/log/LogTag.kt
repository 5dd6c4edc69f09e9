package app.log

/**
 * 固定 tag 的 [LogHelper]
 */
class LogTag(private val name: String) : LogHelper() {
    override fun getTag(): String = name
}

package app.core.config.options

/** The options of an ad request: whether its screen takes ad settings. */
class AdRequestOptions(private val enabled: Boolean = false) {
    fun isEnabled(): Boolean = enabled
}

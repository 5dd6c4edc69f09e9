package app.kits.tab.router

interface Reporter {
    fun logError(str: String?)
    fun logEvent(event: String?, map: Map<String?, String>?)
}

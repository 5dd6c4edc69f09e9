package app.cache.repository

/** The scanners' name for the shared [JunkExecutor]. */
object CacheEntryStore {
    fun getInstance(): JunkExecutor = JunkExecutor.instance
}

package app.cache.db

/**
 * Process-wide holder of the start options and the process name they gave.
 */
class ServiceRegistry private constructor() {

  var options: ServiceOptions? = null

  var name: String = ""

  companion object {
    private val registry by lazy { ServiceRegistry() }

    @JvmStatic
    fun getInstance(): ServiceRegistry = registry
  }
}

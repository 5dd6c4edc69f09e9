package app.cache.db

import java.util.concurrent.Callable

/**
 * What the app delegate hands over at start: whether this is the main process, and where the process name comes from.
 */
class ServiceOptions(
  @JvmField val enabled: Boolean,
  @JvmField val nameSupplier: Callable<*>,
)

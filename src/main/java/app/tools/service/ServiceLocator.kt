/*
 * Holds a Lazy wrapper of a tool repository; both properties return that same wrapper.
 */
package app.tools.service

import app.scenes.network.impl.ToolRepositoryImpl

class ServiceLocator {

  val toolRepository = lazy { ToolRepositoryImpl() }
  val toolServerManger get() = toolRepository
}

/*
 * Declares suspending fetches of a nullable tool configuration list and of connection info.
 */
package app.tools.service.repository

import app.network.state.SceneConfig
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkRepository {
  
  suspend fun fetchToolList(): List<SceneConfig>?
  
  suspend fun fetchConnectInfo(): ConnectInfo
}

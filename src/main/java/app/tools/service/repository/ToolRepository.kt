/*
 * Declares a suspending fetch of the tool list as scene types.
 */
package app.tools.service.repository

import app.cache.model.SceneType

interface ToolRepository {
  
  /**
   * 获取工具列表数据
   */
  suspend fun fetchTools(): List<SceneType>
  
}

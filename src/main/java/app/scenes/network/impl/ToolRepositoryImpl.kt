/*
 * Builds a list of scene types on the IO dispatcher. One entry is added when the delegating facade
 * reports it is not enabled, and another when a runtime permission check against the app context
 * is not granted. The result can therefore hold zero, one or two entries, in that order.
 */
package app.scenes.network.impl

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder
import app.cache.db.DelegatingFacade
import app.cache.model.SceneType
import app.tools.service.repository.ToolRepository
import app.util.text.codec.bytes.ByteStringDecoder
import codec.strings.StringDecoder
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 工具界面 Repository
 */
class ToolRepositoryImpl : ToolRepository {
  
  override suspend fun fetchTools(): List<SceneType> = withContext(Dispatchers.IO) {
    val toolList = arrayListOf<SceneType>()
    
    if (!DelegatingFacade.isEnabled()) {
      val sceneType = SceneType(ByteStringDecoder.decode(byteArrayOf(), 220))
      toolList.add(sceneType)
    }

    var permission: String
    var ret: Int
    val context = AppComponentHolder.baseAppComponent.context

    // Adds an entry when the permission has not been granted
    permission = ByteStringDecoder.decode(byteArrayOf(), 224)
    ret = ContextCompat.checkSelfPermission(context, permission)
    // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, adds the entry.
    if (ret != PackageManager.PERMISSION_GRANTED) {
      val sceneType = SceneType(StringDecoder.decode(byteArrayOf(), 187))
      toolList.add(sceneType)
    }
    toolList
  }

}

/*
 * Stores a cache flag as a marker file in the app's external cache directory. setMarker creates or
 * deletes that file on an IO coroutine, while isCacheAvailable reads it from disk once and reuses
 * the result. firstCheck links the two: a check clears it and each finished write sets it again,
 * so the next check rereads the file.
 */
package app.core.internal.common

import android.content.Context
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import app.util.text.codec.impl.StringDecoder
import bytestring.decryptor.ByteStringDecoder

object ExternalCacheMarker {

  // 标记文件名：逐字节与前一字节异或还原
  private val MARKER_NAME: String = run {
    val bytes = ByteArray(1)
    // Walks from the last index down so each byte is combined with its predecessor before that
    // predecessor changes; with a one-byte array the body never runs.
    for (i in bytes.size - 1 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (89 xor bytes[0].toInt()).toByte()
    String(bytes, Charsets.UTF_8)
  }

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  private val firstCheck = AtomicBoolean(true)

  var contextProvider = Callable<Context> { AppComponentHolder.baseAppComponent.appContext }

  var mainProcess = false

  private var cacheEnabled = false
  private var cacheAvailable = false

  private val context: Context
    get() = contextProvider.call()

  /**
   * 设置是否启动外部缓存
   */
  fun setMarker(enable: Boolean) {
    // Resolved on the caller's thread; if null, it logs and returns without launching any write.
    val cacheDir = context.externalCacheDir
    if (cacheDir == null) {
      LogFacade.log(StringDecoder.decodeBytes(byteArrayOf(), 100))
      return
    }

    // 在IO线程中写入或删除指定的标记
    scope.launch {
      if (!cacheDir.exists()) {
        cacheDir.mkdirs()
      }

      val markerFile = File(cacheDir, MARKER_NAME)

      if (enable) {
        if (!markerFile.exists()) {
          markerFile.createNewFile()
        }
      } else {
        if (markerFile.exists()) {
          markerFile.delete()
        }
      }
      // Setting firstCheck back to true makes the next isCacheAvailable reread the file rather
      // than return the stored value.
      firstCheck.compareAndSet(false, true)
    }
  }

  /**
   * 检测外部缓存标记是否存在
   */
  fun isCacheAvailable(): Boolean {
    // Only a call that sees firstCheck true and flips it to false touches the disk; other calls
    // return the stored cacheAvailable.
    if (firstCheck.get() && firstCheck.compareAndSet(firstCheck.get(), false)) {
      val cacheDir = context.externalCacheDir
      cacheAvailable = if (cacheDir == null) {
        LogFacade.log(ByteStringDecoder.decode(byteArrayOf(), 192))
        false
      } else {
        if (cacheDir.exists()) {
          val markerFile = File(cacheDir, MARKER_NAME)
          markerFile.exists()
        } else {
          false
        }
      }
    }
    return cacheAvailable || cacheEnabled
  }
}

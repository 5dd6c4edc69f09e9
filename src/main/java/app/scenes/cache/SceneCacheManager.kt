/*
 * Preloads every scene known to ScenesManager, optionally skipping the work when a timestamp read
 * from SceneKvStore is recent. The shared instance is reached through the companion's instance,
 * and callers enter through refreshIfStale, which decides whether refreshScenes runs.
 */
package app.scenes.cache

import android.util.Log
import scene.base.SceneGuide
import app.scenes.kv.SceneKvStore
import app.util.codec.text.keys.KeyDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import text.codec.TextDecoder

/**
 * 场景缓存管理器
 */
class SceneCacheManager {

    /**
     * 开关关闭时直接刷新场景；开关开启时，仅当当前时间比存储的时间晚 4 小时以上才刷新
     */
    fun refreshIfStale(prewarmingSwitchedOn: Boolean) {
        if (prewarmingSwitchedOn) {
            val mmkv = SceneKvStore.holder.mmkv
            // A missing key yields 0L, so the elapsed time is huge and a refresh always happens.
            val timestamp = mmkv.decodeLong(TextDecoder.decode(byteArrayOf(), 0x56), 0L)

            // The threshold is 14,400,000 ms: a timestamp from 10:00 skips a refresh at 13:59 but
            // triggers one at 14:01.
            if ((System.currentTimeMillis() - timestamp) > (4 * 60 * 60 * 1000))
                refreshScenes()
        } else {
            refreshScenes()
        }
    }

    private fun refreshScenes(){
        val lifecycleAndScenesMap = ScenesManager.instance.sceneMap()
        val size = lifecycleAndScenesMap.size

        Log.d(TextDecoder.decode(byteArrayOf(), 0xF2), KeyDecoder.decode(byteArrayOf(), 0xF3)+size)   // print size

        lifecycleAndScenesMap.forEach {
            // Any value that is not a SceneGuide throws ClassCastException here, aborting the
            // remaining preloads.
            val scene = it.value as SceneGuide

            scene.preload(null)
        }
    }

    companion object {
        val lazyInstance: Lazy<SceneCacheManager> = lazy { SceneCacheManager() }
        val instance: SceneCacheManager get() = lazyInstance.value

        private val key = TextDecoder.decode(byteArrayOf(), 0x9B)
    }
}

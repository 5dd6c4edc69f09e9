package app.scenes.kv

import com.tencent.mmkv.MMKV

class SceneKvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val holder: SceneKvStore by lazy { SceneKvStore() }
    }
}

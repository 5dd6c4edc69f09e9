package app.scenes.kv

import app.storage.kv.KeyValueStore
import com.tencent.mmkv.MMKV

/** The default MMKV holder under this name: hands on to [KeyValueStore]. */
object SceneKvStore {
    val holder: SceneKvStore get() = this

    val mmkv: MMKV get() = KeyValueStore.instance.kv
}

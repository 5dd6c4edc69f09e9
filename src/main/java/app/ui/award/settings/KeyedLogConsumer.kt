/*
 * Consumer that, for any item received, stores a true flag under a fixed key-value entry and then
 * logs its key through the owner's logger.
 */
package app.ui.award.settings

import app.storage.kv.KeyValueStore
import io.reactivex.rxjava3.functions.Consumer

/**
 * 收到结果时在 KV 中写入标记，并按 key 记录日志
 */
class KeyedLogConsumer<T>(
    val owner: AwardSettings,
    val key: String 
) : Consumer<Any> {
    override fun accept(t: Any) {
        KeyValueStore.instance.kv.encode(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 223), true)
        owner.logger().log(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 42) + key)
    }
}

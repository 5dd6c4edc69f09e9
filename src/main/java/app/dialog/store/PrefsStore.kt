/*
 * Keeps one lazily created wrapper over the default MMKV store for writing a long value.
 */
package app.dialog.store

import codec.text.StringDecoder
import com.tencent.mmkv.MMKV

class PrefsStore private constructor() {
	private val mmkv: MMKV = MMKV.defaultMMKV()

	companion object {
		// Kotlin's default lazy is synchronized, so the first access creates the only instance.
		val instance: PrefsStore by lazy {
			PrefsStore()
		}
	}
	fun saveLong(value: Long) {
		mmkv.encode(StringDecoder.decode(byteArrayOf(), 89), value)
	}
}

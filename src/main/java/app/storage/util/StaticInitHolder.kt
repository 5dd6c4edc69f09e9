/*
 * Singleton whose init block runs an oO0ooO0o call once, exposing itself and ContextAccessor's
 * context.
 */
package app.storage.util

/**
 * Выполняет инициализацию при загрузке класса.
 */
object StaticInitHolder {
    val instance: StaticInitHolder get() = this

    val context: android.content.Context get() = ContextAccessor.context

    init {
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 71)
    }
}

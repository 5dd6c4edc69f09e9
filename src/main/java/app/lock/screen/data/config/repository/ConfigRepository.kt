/*
 * current is null before any update; after update(null) it returns a snapshot whose config is
 * null.
 */
package app.lock.screen.data.config.repository

import app.lock.screen.data.config.model.LockConfig

/**
 * 当前生效的锁屏配置
 */
object ConfigRepository {

    class Snapshot(val config: LockConfig?)

    @Volatile
    private var snapshot: Snapshot? = null

    @JvmStatic
    fun current(): Snapshot? = snapshot

    @JvmStatic
    fun update(config: LockConfig?) {
        snapshot = Snapshot(config)
    }
}

/*
 * A single compile-time constant, inlined into callers at build time.
 */
package app.lock.screen.ui.page

/** 锁屏配置缺失时的默认值 */
object LockDefaults {
    const val CATEGORY = "clock"
}

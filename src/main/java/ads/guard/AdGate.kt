/*
 * One shared holder keeps two atomic timestamps that any thread can read or set without locking.
 */
package ads.guard

import java.util.concurrent.atomic.AtomicLong

/**
 * 锁屏页与透明页的打开时间（毫秒；页面关闭后为 0）
 */
object AdGate {

    val holder = Holder()

    class Holder {
        val state = State()
    }

    class State {
        val lastShownAt = AtomicLong(0L)
        val lastLoadedAt = AtomicLong(0L)
    }
}

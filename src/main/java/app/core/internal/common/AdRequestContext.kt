/*
 * One shared flag; @Volatile makes a write on one thread visible to readers on others.
 */
package app.core.internal.common

/**
 * 广告请求的屏蔽开关：打开时各项检查不再进行
 */
object AdRequestContext {

    @JvmField
    val blockedFlag = BlockedFlag()

    class BlockedFlag {
        @Volatile
        var blocked = false

        fun isBlocked(): Boolean = blocked
    }
}

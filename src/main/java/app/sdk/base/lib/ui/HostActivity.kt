/*
 * Base activity for the app's own pages; finishFlowLazy suspends the calling coroutine until the
 * lifecycle is at least resumed, then finishes the activity.
 */
package app.sdk.base.lib.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.whenResumed

/**
 * 应用自己的页面的根，AppProxy 以此统计宿主页面数
 */
open class HostActivity : AppCompatActivity() {

    /**
     * 页面回到前台后再关闭（已在前台时立即关闭）
     */
    suspend fun finishFlowLazy() {
        whenResumed { finish() }
    }
}

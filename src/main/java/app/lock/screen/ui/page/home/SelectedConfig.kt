package app.lock.screen.ui.page.home

import app.lock.screen.data.config.model.LockConfig
import java.util.concurrent.atomic.AtomicReference

/** 本次锁屏页选中的配置项 */
object SelectedConfig {
    @JvmField
    val current = AtomicReference<LockConfig.Item?>()
}

/*
 * Re-exposes SharedReferenceHolder.sharedRef, the same object, as a static Java field.
 */
package app.lock.screen.ui.page.home

import app.battery.charge.fragment.SharedReferenceHolder

/** 本次锁屏页选中的配置项，与充电页共用 */
object SelectedConfig {
    @JvmField
    val current = SharedReferenceHolder.sharedRef
}

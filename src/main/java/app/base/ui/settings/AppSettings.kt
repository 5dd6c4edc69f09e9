/*
 * Each read of instance calls SettingsHolder.getInstance() again instead of storing the result.
 */
package app.base.ui.settings

import app.settings.SettingsHolder

/** 应用的页面设置：与页面之间传递对象的内存表同为一处 */
object AppSettings {
    @JvmStatic
    val instance: SettingsHolder get() = SettingsHolder.getInstance()
}

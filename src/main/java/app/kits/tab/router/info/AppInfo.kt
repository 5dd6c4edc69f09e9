package app.kits.tab.router.info

import app.base.di.AppComponentHolder
import net.qiandroiddk.rufctssonar.R

/** 应用信息 */
object AppInfo {

    /** 应用名 */
    val HStoreName: String get() = AppComponentHolder.getString(R.string.app_name)
}

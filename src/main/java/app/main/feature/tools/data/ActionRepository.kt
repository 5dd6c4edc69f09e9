package app.main.feature.tools.data

import app.settings.api.SettingsStore
import app.settings.impl.SettingsStoreImpl

/**
 * 我的页面菜单的存取：dao 存放当前菜单（含角标）
 */
class ActionRepository(@JvmField val dao: SettingsStore = SettingsStoreImpl())

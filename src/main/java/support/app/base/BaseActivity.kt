package support.app.base

import app.sdk.base.lib.ui.HostActivity

/**
 * 普通页面基类
 */
open class BaseActivity : HostActivity()

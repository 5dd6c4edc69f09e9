package app.base.common.core.shared.session

import androidx.lifecycle.LifecycleOwner

/**
 * 微信登录会话：绑定在发起登录的页面（LifecycleOwner）上
 */
class WxSession(val owner: LifecycleOwner)

package com.app.main.viewmodel

import app.main.MainActivity

/**
 * 次要标签（标题含第二个关键词）的提示：显示它的红点
 */
class SecondaryTabAction(activity: MainActivity) :
    TabBadgeAction(activity, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 25))

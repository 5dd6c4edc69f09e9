package com.app.main.viewmodel

import app.main.MainActivity

/**
 * 首要标签（标题含第一个关键词）的提示：显示它的红点
 */
class PrimaryTabAction(activity: MainActivity) :
    TabBadgeAction(activity, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 79))

/*
 * Keeps the currently selected game model, which is NONE until switchTo is called; the value is
 * volatile, so a switch is seen across threads.
 */
package com.hub.core.mode.switcher

import com.mc.cpyr.lib_common.utils.Model

/**
 * 记录当前切换到的玩法模块
 */
object ModelSwitcher {

    @Volatile
    var current: Model = Model.NONE
        private set

    fun switchTo(model: Model) {
        current = model
    }
}

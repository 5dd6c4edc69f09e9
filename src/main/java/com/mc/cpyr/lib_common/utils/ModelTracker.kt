/*
 * Stores the open game model in SourceRouter's shared field for later readers.
 */
package com.mc.cpyr.lib_common.utils

import app.animation.transition.SourceRouter

/**
 * 记下当前打开的玩法，奖励上报按它分支
 */
object ModelTracker {
    fun setModel(model: Model) {
        SourceRouter.model = model
    }
}

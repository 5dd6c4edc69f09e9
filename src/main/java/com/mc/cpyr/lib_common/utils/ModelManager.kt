/*
 * Passes the current game model to ModelTracker, which stores it in SourceRouter.
 */
package com.mc.cpyr.lib_common.utils

/**
 * 记下当前打开的玩法（同 [ModelTracker]）
 */
object ModelManager {
    fun setCurrentModel(model: Model) = ModelTracker.setModel(model)
}

/*
 * init calls update on first access, so the first read already reflects AppProxy.isLaunched; later
 * update calls recompute it.
 */
package app.lib.common.award.helper

import app.core.internal.common.AppProxy

/**
 * 奖励服务所处的阶段：启动前为 NONE；审核期（应用标为已启动）为 REVIEW，其余为 ONLINE。update() 按当前状态重算
 */
object ServiceState {

    enum class Service { NONE, ONLINE, REVIEW }

    var service = Service.NONE
        private set

    fun update() {
        service = if (AppProxy.isLaunched()) Service.REVIEW else Service.ONLINE
    }

    init {
        update()
    }
}

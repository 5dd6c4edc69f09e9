/*
 * Declares an injectable ARouter provider that opens a video for a context and a TabTarget, and
 * returns a JunkExecutor.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import app.kits.tab.target.TabTarget
import app.module.core.tab.kuaishou.JunkExecutor
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {

    fun openVideo(
        context: Context,
        tabTarget: TabTarget
    ): JunkExecutor
}

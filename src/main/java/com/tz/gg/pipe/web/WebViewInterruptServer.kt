/*
 * Declares an injectable ARouter provider that turns a string parameter into a local WebViewHook
 * resource for web content.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import app.ui.web.host.bridge.WebViewHook as LocalResource
import com.alibaba.android.arouter.facade.template.IProvider
import kotlin.Throws

/**
 * webclient的打开本地资源的逻辑分发，依赖注入
 */
interface WebViewInterruptServer : IProvider {
    /**
     * Callers must handle both a null result and Resources.NotFoundException.
     */
    @Throws(Resources.NotFoundException::class)
    fun openResource(param: String): LocalResource?
}

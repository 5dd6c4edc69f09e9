/*
 * Declares one interface that is both a ToolCall.Interceptor and an ARouter IProvider.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.core.framework.support.utils.tool.ToolCall

interface ToolInterceptor : ToolCall.Interceptor, IProvider

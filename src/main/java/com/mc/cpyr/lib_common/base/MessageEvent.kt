package com.mc.cpyr.lib_common.base

/**
 * 页面要提示给用户的一条消息
 */
class MessageEvent(val message: String)

/*
 * Sends the login flag as a single string parameter, for example loggedIn to "true".
 */
package com.mc.cpyr.wxsdk

/**
 * 登录请求：带上本机记下的登录状态，服务器据此给回已上传的微信资料
 */
class LoginRequest(val loggedIn: Boolean) {

    fun toParams(): Map<String, String> = mapOf("loggedIn" to loggedIn.toString())
}

package app.base.lib.core.net.http

/**
 * 服务器的通用应答：错误码
 */
class HttpResponse(val code: Int = 0)

/*
 * Reply whose data is itself an HttpResponse; both levels carry errno.
 */
package com.vellafen.apiimpl.news.entity

/**
 * 新闻列表接口的应答：数据里再包一层列表
 */
class HttpResponseWarp<T> {
    var errno: Int = 0
    var data: HttpResponse<T>? = null
}

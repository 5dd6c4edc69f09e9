/*
 * Generic news reply holder; errno starts at 0 and data at null.
 */
package com.vellafen.apiimpl.news.entity

/**
 * 新闻接口的通用应答：错误码与数据
 */
class HttpResponse<T> {
    var errno: Int = 0
    var data: T? = null
}

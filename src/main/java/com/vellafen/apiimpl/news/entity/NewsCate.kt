/*
 * Category holder: name and c start empty, and available starts false.
 */
package com.vellafen.apiimpl.news.entity

/**
 * 新闻分类：名称、分类码、是否可用
 */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}

package com.basekit.android.data.rx

/**
 * 读一项键值：键和没有存过时的默认值
 */
class Request(val key: String, val defaultValue: String)

package com.tz.gg.pipe

/** 广告流程的错误：错误码与说明 */
class AdsException(val code: Int, message: String?) : RuntimeException(message)

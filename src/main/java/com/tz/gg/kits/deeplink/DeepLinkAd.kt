package com.tz.gg.kits.deeplink

/**
 * 深链里的广告位（链接 /位置/id）；本应用的位置名不在代码里
 */
enum class DeepLinkAd(val position: String)

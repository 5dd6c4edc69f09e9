package app.ad.sdk.api.core.model

/** SDK 设置里的广告设置原文 */
class AdResponse(val raw: String)

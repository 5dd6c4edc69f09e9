package app.core.ad.model.config

import ad.status.AdPosition

/** 广告位配置：SDK 配置里的广告位 */
class AdPositionConfig(val positions: List<AdPosition>)

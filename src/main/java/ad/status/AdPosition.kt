package ad.status

/** 一个广告位：名称、广告类型与平台 */
class AdPosition(val name: String, val type: String, val networks: String)

package app.ads.settings

import java.io.Serializable

/** 在线配置数据项列表（[ItemBatch]）里的一项，交给占位广告页 */
class ClientInfo : Serializable

/*
 * hasItems is true when items holds at least one entry, null entries included.
 */
package app.ads.settings

/** 在线配置里的数据项列表 */
class ItemBatch {
    val items: List<ClientInfo?>? = null

    val hasItems: Boolean
        get() = !items.isNullOrEmpty()
}

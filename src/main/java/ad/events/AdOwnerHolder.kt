/*
 * Both wrapper classes carry one AdViewOwner; separate types keep the two callback kinds apart.
 */
package ad.events

/**
 * 广告视图所在的页面：取其持有的广告视图
 */
fun interface AdViewOwner {

    fun holder(): Any?
}

/** 广告状态回调所属的页面 */
class AdOwnerHolder(val outer: AdViewOwner)

/** 广告可见回调所属的页面 */
class AdOwnerHolderAlt(val outer: AdViewOwner)

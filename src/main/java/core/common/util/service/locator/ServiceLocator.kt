/*
 * A lazily built single instance whose untyped service slot starts out null.
 */
package core.common.util.service.locator

/**
 * 持有广告 SDK 服务实例。
 */
class ServiceLocator {

    var service: Any? = null

    companion object {
        val instance: ServiceLocator by lazy { ServiceLocator() }
    }
}

/*
 * Caches reflectively created services by class name. A failed lookup is not cached, so later
 * calls try again, and get simply calls find.
 */
package app.core.internal.service

import java.util.concurrent.ConcurrentHashMap

/**
 * 按类名查找可选模块的服务实例（Kotlin object 取其 INSTANCE，否则用无参构造），模块不存在时返回 null。
 */
object ServiceLocator {

    private val services = ConcurrentHashMap<String, Any>()

    fun find(name: String): Any? {
        services[name]?.let { return it }
        val service = try {
            val clazz = Class.forName(name)
            try {
                clazz.getField("INSTANCE").get(null)
            } catch (e: NoSuchFieldException) {
                clazz.getDeclaredConstructor().newInstance()
            }
        } catch (e: Exception) {
            null
        } ?: return null
        // On a race, putIfAbsent keeps the first stored instance, and every caller returns that
        // one.
        return services.putIfAbsent(name, service) ?: service
    }

    fun get(name: String): Any? = find(name)
}

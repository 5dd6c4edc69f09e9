/*
 * Provides one lazily created instance that loads listings by name from the database and decrypts
 * their fields before returning them.
 */
package app.cache.repository

import app.model.profile.Listing

/**
 * 垃圾执行器类
 * 通过伴生对象提供全局单例实例
 */
class JunkExecutor {

    /**
     * 缓存数据仓库
     */
    val repository = CacheRepository()

    val source: CacheRepository get() = repository

    fun findByNames(list: List<String>): List<Listing>? = decodeByNames(list)

    companion object {
        /**
         * 单例实例
         */
        private val instanceLazy = lazy { JunkExecutor() }

        /**
         * 获取单例实例
         * @return 垃圾执行器实例
         */
        val instance: JunkExecutor
            get() = instanceLazy.value
    }

    /**
     * 按名称查询缓存规则并解密字段
     */
    fun decodeByNames(list: List<String>): List<Listing>? {
        // Reading databaseLazy.value opens the database on the first query, not when the executor
        // or its CacheRepository is created.
        val findByNames = repository.databaseLazy.value.findByNames(list)
        // The return value is ignored because decodeFields changes the same list object that is
        // returned below.
        repository.decodeFields(findByNames)
        return findByNames
    }
}

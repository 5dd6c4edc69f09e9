/*
 * A config step is one suspending run, and getConfig runs whichever step it gets: either
 * collecting config info or storing a given bundle as the session. ConfigStore writes a bundle to
 * the database as JSON.
 */
package app.onlineconfig

import app.base.lib.core.data.db.AppDatabase
import app.base.lib.core.data.db.ConfigDao
import app.base.lib.core.data.db.ConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.util.json.JsonUtils

/** 取配置的一步：向服务器拉取（[ConfigInfoCollector]），或用已存的配置（[FetchConfigContinuation]） */
interface ConfigStep {
    suspend fun run()
}

class ConfigInfoCollector : ConfigStep {
    override suspend fun run() = collectConfigInfo()
}

class FetchConfigContinuation(private val bundle: ConfigBundle) : ConfigStep {
    override suspend fun run() = AppSession.storeSession(bundle)
}

suspend fun getConfig(step: ConfigStep) = step.run()

fun paramsOf(vararg pairs: Pair<String, String>): Map<String, Any?> = mapOf(*pairs)

/** 拉到的配置存进数据库，键与 [AppSession.update] 读的相同 */
object ConfigStore {
    val storage: ConfigDao get() = AppDatabase.instance.configDao()

    // withContext moves the insert onto the IO dispatcher, so a caller on the main thread suspends
    // instead of blocking.
    suspend fun save(dao: ConfigDao, config: ConfigBundle) = withContext(Dispatchers.IO) {
        val key = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 107)
        dao.insert(ConfigEntity(key, JsonUtils.toJson(config), System.currentTimeMillis()))
    }
}

/*
 * prepare completes at once with true; refresh loads news on the caller's dispatcher, then posts
 * SUCCESS or ERROR on the main thread.
 */
package app.lock.screen.ui.page

import app.news.emptyscreen.NewsStateHolder
import app.news.manager.NewsCacheManager
import com.tz.gg.zz.lock.empty.NewsState
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 锁屏页的新闻：页面不等新闻加载，显示后再刷新，结果写入 [NewsStateHolder]
 */
object NewsRepository {

    @JvmStatic
    fun prepare(): Single<Boolean> = Single.just(true)

    suspend fun refresh(force: Boolean) {
        if (!force && NewsStateHolder.newsState.value == NewsState.SUCCESS) return
        val loaded = try {
            NewsCacheManager.get().refreshNews()
        } catch (e: Exception) {
            LockComponents.logger().error(e, "refresh")
            // Any exception is logged and counted as a failed load, so the state becomes ERROR
            // instead of the call failing.
            false
        }
        withContext(Dispatchers.Main) {
            NewsStateHolder.updateState(if (loaded) NewsState.SUCCESS else NewsState.ERROR)
        }
    }
}

/*
 * Waits two seconds on the IO dispatcher, then applies the header part of the home data to the
 * fragment's header view.
 */
package app.home.header

import app.core.data.home.HomeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeHeaderFragment.loadHomeData(homeData: HomeData) {
    // 先等待 2 秒，再刷新头部
    withContext(Dispatchers.IO) {
        delay(2000)
    }

    // This runs after withContext returns, so it is back on the caller's dispatcher.
    applyHomeData(headerView, homeData.headerData)
}

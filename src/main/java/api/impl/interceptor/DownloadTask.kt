package api.impl.interceptor

/**
 * The chain's download step: a menu item whose data has been fetched goes on to the next interceptor,
 * one still pending stops here.
 */
class DownloadTask : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain) {
        val menuItem = chain.request
        if (menuItem.pending) {
            return
        }
        chain.proceed(menuItem)
    }
}

/*
 * One call hands work to the shared queue's dispatchPending.
 */
package ads.dialog.host

import ad.loader.queue.AdLoadQueue

/** 占位广告：开始加载已排队的广告 */
object AdLoader {
    fun load() = AdLoadQueue.instance.dispatchPending()
}

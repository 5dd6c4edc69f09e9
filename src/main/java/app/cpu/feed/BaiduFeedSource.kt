/*
 * Concrete source whose feedSource receives the category requests that AbstractFeedSource.fetchAds
 * forwards.
 */
package app.cpu.feed

import android.content.Context
import app.ads.network.AdRepository

class BaiduFeedSource(
    slotId: String,
    context: Context,
    appKey: String
) : AbstractFeedSource(slotId, context, appKey) {
    val feedSource: AdRepository.AdApi = CpuLpFeedSource()
}

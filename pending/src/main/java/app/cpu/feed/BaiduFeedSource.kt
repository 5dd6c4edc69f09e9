package app.cpu.feed

import android.content.Context
import app.ads.network.RequestPool

class BaiduFeedSource(
    slotId: String,
    context: Context,
    appKey: String
) : AbstractFeedSource(slotId, context, appKey) {
    val feedSource: RequestPool.AdApi = CpuLpFeedSource()
}

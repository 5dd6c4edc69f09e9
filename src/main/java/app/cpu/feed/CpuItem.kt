/*
 * Feed item carrying one SDK content card, its click URL and an optional click sink.
 */
package app.cpu.feed

import android.view.View
import app.ads.network.FeedItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import common.util.function.Sink

class CpuItem : FeedItem() {
    lateinit var data: IBasicCPUData
    var contentUrl: String = ""
    var viewCallback: Sink<View>? = null

    companion object
}

/*
 * Any KHReceiver message is routed to onFailed, so implementers handle only failure, success and
 * the ad type.
 */
package app.callback

import com.tz.gg.kits.kl.KHReceiver

/**
 * 应用外广告页的回调：按 Home 键等原因（[onMessage]）按展示失败处理
 */
interface AdListener : KHReceiver.Listener {

    fun onFailed(error: String)

    fun onSucceeded()

    fun getAdType(): Int

    override fun onMessage(message: String) = onFailed(message)
}

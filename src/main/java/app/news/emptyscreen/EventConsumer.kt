/*
 * Consumes ad results by branching on the ordinal of their status, which follows the enum's
 * declaration order: 3 logs a decoded message through EventLogger, 4 stops the host's refresh, and
 * others are ignored. Reordering that enum would change which branch runs.
 */
package app.news.emptyscreen

import app.base.host.FragmentHost
import ad.display.model.AdResult
import app.media.track.ResultCallback as TrackConsumer
import app.core.internal.common.EventLogger

// 监听广告事件：按状态序号记录日志或通知宿主 Activity
class EventConsumer(val fragment: EmptyScreenFragment) : TrackConsumer<AdResult<*>> {
    override fun accept(adResult: AdResult<*>) {
        // 根据广告事件状态执行相应操作
        when (adResult.status.ordinal) {
            3 -> {
                // 解码日志文本
                val bs = ByteArray(19)
                for (i in 18 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 82).toByte()
                EventLogger.log(String(bs, Charsets.UTF_8))
            }
            // A null activity, or one that isn't a FragmentHost, makes the safe cast null, so the
            // call is skipped.
            4 -> {
                // 通知宿主 Activity 停止刷新
                (fragment.getActivity() as? FragmentHost)?.setRefreshing(false)
            }
            else -> {}
        }
    }
}

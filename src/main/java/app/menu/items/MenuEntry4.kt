/*
 * Defines the open tab page of type 4, where isPreload holds nearly all the logic. After launch,
 * isPreload only logs a decoded message under a tag. Before launch, it checks three LogThrottler
 * conditions in a fixed order. For the first condition that holds, it reports an event with code 2
 * and logs a message made of a decoded prefix plus a byte-decoded suffix. It returns true only
 * when none of those three conditions holds and TabsHelper finds a tab for a decoded type.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.Settings2
import app.base.di.AppComponentHolder
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.core.internal.common.LogThrottler
import app.base.log.LogFacade
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import io.reactivex.rxjava3.core.Observable
import app.tabs.TabsHelper
import net.qiandroiddk.rufctssonar.R

/**
 * Unlike the other entries, this class is declared open, so subclasses can override its members.
 */
open class MenuEntry4 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(ByteStringDecoder.sd(byteArrayOf(), 171))
    }

    override val tabTag: String get() {
        return Settings2.sd(byteArrayOf(), 120)
    }
    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(Settings2.sd(byteArrayOf(), 239))
    }

    /**
     * The branches exclude each other, so their order decides which event is reported. An allowed
     * device is always reported as the first event, even if the feature is enabled or the region
     * is blocked. Every path except the TabsHelper match ends by returning false.
     */
    override val isPreload: Boolean get() {
        if (AppProxy.isLaunched()) {
            LogFacade.Logger.tag(Settings2.sd(byteArrayOf(), 15))
                .log(Settings2.sd(byteArrayOf(), 118))
        } else {
            val flag = AppComponentHolder.baseAppComponent
            if (LogThrottler.checkDeviceAllowed(flag.getContext())) {
                LogThrottler.reportFirstEvent(2)
                val builder = StringBuilder()
                    .append(ByteStringDecoder.sd(byteArrayOf(), 78))
                // undo the chained XOR encoding of the suffix bytes
                val bs = byteArrayOf()
                // The loop walks from the last byte down to index 1. This way each bs[i - 1] still
                // holds its encoded value when it serves as the key for bs[i]. Walking upward
                // would XOR with bytes that were already decoded.
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                // The first byte has no predecessor, so it is XORed with a fixed key instead. The
                // key is 67 here and in the feature branch, and 121 in the region branch.
                bs[0] = (bs[0].toInt() xor 67).toByte()
                LogFacade.Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (LogThrottler.isFeatureEnabled()) {
                LogThrottler.reportFeatureEvent(2)
                val builder = StringBuilder()
                    .append(ByteStringDecoder.sd(byteArrayOf(), 93))
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 67).toByte()
                LogFacade.Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (LogThrottler.isRegionBlocked()) {
                LogThrottler.reportSecondEvent(2)
                val builder = StringBuilder()
                    .append(ByteStringDecoder.sd(byteArrayOf(), 103))
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 121).toByte()
                LogFacade.Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (TabsHelper.findTabByType(Settings2.sd(byteArrayOf(), 70)) != null) {
                return true
            }
        }
        return false
    }

    override val type: Int get() {
        return 4
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.yy8
    }

    override val isRetainable: Boolean get() {
        return false
    }
}

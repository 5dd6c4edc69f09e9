/*
 * Describes an open tab page (type 3, drawable y9k) whose preload decision runs a chain of checks.
 * The app launch state, LogThrottler's device, feature and region checks, and a TabsHelper lookup
 * are tested in that order. Each check that blocks preloading reports its own LogThrottler event
 * and writes a debug line before returning false. Only finding a matching tab yields true.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import app.core.internal.common.EventLogger
import app.core.internal.common.LogThrottler
import app.core.internal.common.AppProxy
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.tabs.TabsHelper
import app.util.text.TextDecoder
import net.qiandroiddk.rufctssonar.R
import io.reactivex.rxjava3.core.Observable
import support.text.StringDecoder

open class SecurityCheckItem : AbstractTabPage() {

    override fun register() {
        EventLogger.instance.log(StringDecoder.decode(byteArrayOf(), 20))
    }

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(TextDecoder.decode(byteArrayOf(), 213))
    }

    /**
     * The when branches are tested top to bottom, so the first match decides the result.
     * Reordering them changes which event gets reported and which log line is written.
     */
    override val isPreload: Boolean get() {
        return when {
            AppProxy.isLaunched() -> {
                LogFacade.tag(StringDecoder.decode(byteArrayOf(), 212))
                    .d(TextDecoder.decode(byteArrayOf(), 178))
                false
            }

            else -> {
                when {
                    // The device check comes first, so a device that fails it reports only the
                    // first event, even if the later checks would also match.
                    LogThrottler.checkDeviceAllowed(AppComponentHolder.baseAppComponent.context()) -> {
                        LogThrottler.reportFirstEvent(4)
                        val prefix = TextDecoder.decode(byteArrayOf(), 79)
                        val bs = byteArrayOf()
                        // rolling XOR over the inline bytes
                        for (i in bs.size - 1 downTo 1) {
                            // The loop runs from the end down so that each byte is XORed with its
                            // still-unchanged predecessor. For example, [1,2,3] becomes [1,3,1]
                            // and then, after byte 0 is XORed with 67, [66,3,1].
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 67).toByte()
                        LogFacade.d(prefix + String(bs, Charsets.UTF_8))
                        false
                    }

                    // This branch is reached only when the device check passed. It reports the
                    // third event, not the second.
                    LogThrottler.isFeatureEnabled() -> {
                        LogThrottler.reportThirdEvent(4)
                        val prefix = StringDecoder.decode(byteArrayOf(), 83)
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 67).toByte()
                        LogFacade.d(prefix + String(bs, Charsets.UTF_8))
                        false
                    }

                    LogThrottler.isRegionBlocked() -> {
                        LogThrottler.reportSecondEvent(4)
                        val prefix = StringDecoder.decode(byteArrayOf(), 151)
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        // This branch XORs byte 0 with 121, whereas the other two branches use 67.
                        bs[0] = (bs[0].toInt() xor 121).toByte()
                        LogFacade.d(prefix + String(bs, Charsets.UTF_8))
                        false
                    }

                    // This branch is reached only when the app is not launched and none of the
                    // three LogThrottler checks matched. The page preloads only if TabsHelper
                    // finds a tab for the decoded type string.
                    TabsHelper.instance.findTabByType(StringDecoder.decode(byteArrayOf(), 240)) != null -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
    }

    override val type: Int get() {
        return 3
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.y9k
    }

    override val tabTag: String get() {
        return TextDecoder.decode(byteArrayOf(), 122)
    }
}

/*
 * Defines a retainable menu entry whose loadFragment enables a route-resolved component before
 * returning a named fragment observable. Its preload decision runs an ordered chain of gate
 * checks. After launch it only logs. Otherwise the first matching gate reports an event and logs,
 * and only when no gate matches does a TabsHelper lookup decide the result.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import com.tz.gg.pipe.kl.KL
import net.qiandroiddk.rufctssonar.R
import io.reactivex.rxjava3.core.Observable
import app.feed.fragment.NamedFragmentObservable
import app.codec.TextDecoder
import codec.StringDecoder
import app.kits.tab.router.RouteResolver
import app.core.internal.common.EntryGate
import app.core.internal.common.AppProxy
import app.base.log.LogFacade
import app.base.di.AppComponentHolder
import app.tabs.TabsHelper

class PhraseScreen : MenuEntry4() {
    override fun loadFragment(): Observable<Fragment> {
        (RouteResolver.instance.resolve(TextDecoder.decode(byteArrayOf(), 97)) as KL?).also {
            it?.setEnabled(true)
        }
        return NamedFragmentObservable(StringDecoder.decode(byteArrayOf(), 221))
    }

    override val isPreload: Boolean get() {
        if (AppProxy.isLaunched()) {
            LogFacade.tag(StringDecoder.decode(byteArrayOf(), 248)).debug(StringDecoder.decode(byteArrayOf(), 56))
        } else {
            val component = AppComponentHolder.baseAppComponent
            // The gates are tested in this order and stop at the first true one. A country VIP
            // match therefore suppresses the feature and region checks even when those would also
            // pass.
            if (EntryGate.checkCountryVip(component.provideSettings())) {
                EntryGate.reportFirstEvent(3)
                val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 196))
                val bytes = byteArrayOf()
                // 逐字节异或还原日志后缀
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 67).toByte()
                LogFacade.log(builder.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (EntryGate.isFeatureEnabled()) {
                EntryGate.reportThirdEvent(3)
                val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 233))
                val bytes = byteArrayOf()
                // 逐字节异或还原日志后缀
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 67).toByte()
                LogFacade.log(builder.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (EntryGate.isRegionBlocked()) {
                EntryGate.reportSecondEvent(3)
                val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 183))
                val bytes = byteArrayOf()
                // 逐字节异或还原日志后缀
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 121).toByte()
                LogFacade.log(builder.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (TabsHelper.instance.findTabByType(TextDecoder.decode(byteArrayOf(), 229)) != null) {
                return true
            }
        }
        return false
    }

    override val type: Int get() = 800

    override val index: Int get() = R.drawable.ne6

    override val isRetainable: Boolean get() = true
}

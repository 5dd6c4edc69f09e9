/*
 * Defines the tab page of type 1300. It logs an analytics event on register, exposes a decoded
 * tag, and supplies its fragment lazily through a NamedFragmentObservable with a Settings2-decoded
 * name. createFragment returns null. Unlike most entries, it decides preloading from the app's
 * launch state.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.Settings2
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import io.reactivex.rxjava3.core.Observable
import net.qiandroiddk.rufctssonar.R

class MenuEntry1300 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(Settings2.sd(byteArrayOf(), 180))
    }

    override val tabTag: String get() {
        return ByteStringDecoder.sd(byteArrayOf(), 153)
    }

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(Settings2.sd(byteArrayOf(), 14))
    }

    /**
     * This asks for a preload only while AppProxy reports the app as not launched. Because the
     * getter is evaluated again on every read, it switches to false once launch is reported.
     */
    override val isPreload: Boolean get() {
        return !AppProxy.isLaunched()
    }
    override val type: Int get() {
        return 1300
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.bff
    }
}

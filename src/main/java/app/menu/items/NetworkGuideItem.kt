/*
 * Defines a tab page that records an analytics event when registered. It returns null from
 * createFragment and supplies its fragment later through a NamedFragmentObservable. Whether it
 * preloads depends on the current session's ad configuration.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import net.qiandroiddk.rufctssonar.R
import app.codec.TextDecoder
import codec.StringDecoder
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.onlineconfig.SessionManager
import io.reactivex.rxjava3.core.Observable

class NetworkGuideItem : AbstractTabPage() {

    override fun register() {
        AnalyticsSink.instance.track(StringDecoder.decode(byteArrayOf(), 99))
    }

    override fun createFragment(): Fragment? = null

    override val tabTag: String get() = TextDecoder.decode(byteArrayOf(), 60)

    override val index: Int get() = R.drawable.p77

    override fun loadFragment(): Observable<Fragment> = NamedFragmentObservable(TextDecoder.decode(byteArrayOf(), 101))

    override val isPreload: Boolean get() {
        // This is true only when a session exists, it has an ad config, and hasCsyId() returns
        // true. A null anywhere in the chain gives false.
        return SessionManager.getSession()?.adConfig?.hasCsyId() == true
    }

    override val type: Int get() = 200
}

/*
 * Defines the tab page of type 1200. Its analytics event and fragment name come from Settings2.sd,
 * while its tag comes from ByteStringDecoder.sd. The fragment is provided through a
 * NamedFragmentObservable, and createFragment returns null.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.Settings2
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import io.reactivex.rxjava3.core.Observable
import net.qiandroiddk.rufctssonar.R

class MenuEntry1200 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(Settings2.sd(byteArrayOf(),
            119))
    }

    override val tabTag: String get() {
        return ByteStringDecoder.sd(byteArrayOf(), 150)
    }

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(Settings2.sd(byteArrayOf(), 1))
    }

    override val type: Int get() {
        return 1200
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * This returns a drawable resource id, not a position among the tabs.
     */
    override val index: Int get() {
        return R.drawable.aio
    }
}

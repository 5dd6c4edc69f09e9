/*
 * Defines the tab page of type 701. It mixes ByteStringDecoder.sd for its analytics event and
 * fragment name with Settings2.sd for its tag. The fragment comes from a NamedFragmentObservable,
 * and createFragment returns null.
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

class MenuEntry701 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(ByteStringDecoder.sd(byteArrayOf(), 252))
    }

    override val tabTag: String get() = Settings2.sd(byteArrayOf(), 91)

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(ByteStringDecoder.sd(byteArrayOf(), 174))
    }

    override val type: Int get() {
        return 701
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * The index here is a drawable resource id rather than a tab position.
     */
    override val index: Int get() {
        return R.drawable.hbk
    }
}

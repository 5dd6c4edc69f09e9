/*
 * Defines a tab page that tracks an analytics event on register and has no eager fragment. Its
 * fragment is delivered asynchronously through a NamedFragmentObservable keyed by a decoded name.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import net.qiandroiddk.rufctssonar.R
import app.codec.TextDecoder
import codec.StringDecoder
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import io.reactivex.rxjava3.core.Observable

class PermissionGuideItem : AbstractTabPage() {
    /**
     * Returns null, so the page's fragment comes only from loadFragment.
     */
    override fun createFragment(): Fragment? = null

    override fun register() {
        AnalyticsSink.instance.track(StringDecoder.decode(byteArrayOf(), 151))
    }

    override fun loadFragment(): Observable<Fragment> = NamedFragmentObservable(TextDecoder.decode(byteArrayOf(), 27))

    override val index: Int get() = R.drawable.qb

    override val tabTag: String get() = StringDecoder.decode(byteArrayOf(), 20)
    override val type: Int get() {
        return 1500
    }
}

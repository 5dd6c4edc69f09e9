/*
 * Defines the tab page of type 700. Its analytics event, tag and fragment name all come from
 * ByteStringDecoder.sd. The fragment is supplied lazily through a NamedFragmentObservable, and
 * createFragment returns null.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import io.reactivex.rxjava3.core.Observable
import net.qiandroiddk.rufctssonar.R

class MenuEntry700 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(ByteStringDecoder.sd(byteArrayOf(), 146))
    }

    override val tabTag: String get() = ByteStringDecoder.sd(byteArrayOf(), 186)

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(ByteStringDecoder.sd(byteArrayOf(), 54))
    }

    override val type: Int get() {
        return 700
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.g5m
    }

    /**
     * This page always reports itself as not retainable, as types 1000 and 4 do.
     */
    override val isRetainable: Boolean get() {
        return false
    }
}

/*
 * Describes one tab page (type 600) that logs an event on register. It returns null from
 * createFragment and a NamedFragmentObservable from loadFragment. Its tag and fragment name are
 * decoded strings.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.core.internal.common.EventLogger
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.util.text.TextDecoder
import net.qiandroiddk.rufctssonar.R
import io.reactivex.rxjava3.core.Observable
import support.text.StringDecoder

class SecondaryCardItem : AbstractTabPage() {

    override fun register() {
        EventLogger.instance.log(StringDecoder.decode(byteArrayOf(), 67))
    }

    override fun loadFragment(): Observable<Fragment> {
        // Passes the same arguments to TextDecoder.decode as SecurityCheckItem.loadFragment does.
        return NamedFragmentObservable(TextDecoder.decode(byteArrayOf(), 213))
    }

    override val type: Int get() {
        return 600
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.r08
    }

    override val tabTag: String get() {
        return TextDecoder.decode(byteArrayOf(), 154)
    }
}

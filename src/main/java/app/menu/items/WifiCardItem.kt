/*
 * Describes one tab page (type 100, drawable ed9) that logs an event on register. It returns null
 * from createFragment and a NamedFragmentObservable from loadFragment. Whether the page is
 * retainable depends on the value ItemRegistry stores for its own type.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.core.internal.common.EventLogger
import app.core.registry.ItemRegistry
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.util.text.TextDecoder
import net.qiandroiddk.rufctssonar.R
import io.reactivex.rxjava3.core.Observable
import support.text.StringDecoder

class WifiCardItem : AbstractTabPage() {
    override fun register() {
        EventLogger.instance.log(TextDecoder.decode(byteArrayOf(), 232))
    }

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(TextDecoder.decode(byteArrayOf(), 49))
    }

    override val isRetainable: Boolean get() {
        // Looks up the registry value for this page's own type, 100. The page counts as retainable
        // when that value is absent from the list checked on the next line.
        val index = ItemRegistry.getInstance().findValueByType(type)
        return index !in listOf<Int>()
    }

    override val type: Int get() {
        return 100
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.ed9
    }

    override val tabTag: String get() {
        return StringDecoder.decode(byteArrayOf(), 177)
    }

}

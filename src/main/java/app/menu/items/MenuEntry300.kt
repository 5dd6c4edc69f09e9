/*
 * Defines the tab page of type 300, with its analytics event, tag and fragment name all taken from
 * ByteStringDecoder.sd. Its fragment is supplied through a NamedFragmentObservable. Whether it is
 * retained depends on the value that ItemRegistry holds for this page's type.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.core.internal.common.AnalyticsSink
import app.core.registry.ItemRegistry
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import io.reactivex.rxjava3.core.Observable
import net.qiandroiddk.rufctssonar.R

class MenuEntry300 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(ByteStringDecoder.sd(byteArrayOf(), 95))
    }

    override val tabTag: String get() {
        return ByteStringDecoder.sd(byteArrayOf(), 9)
    }

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(ByteStringDecoder.sd(byteArrayOf(), 77))
    }

    override val isRetainable: Boolean get() {
        // This looks up the registry value for type 300, the value of type below. The page stays
        // retainable unless that value is one of the eleven listed codes. For example, 11 or 14
        // keep it retainable, while 12 or 18 do not.
        val i = ItemRegistry.getInstance().findValueByType(type)
        return !listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18).contains(i)
    }
    override val type: Int get() {
        return 300
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.hxp
    }
}

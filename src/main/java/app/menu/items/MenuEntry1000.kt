/*
 * Defines the tab page of type 1000 for the tab framework. register sends a string from
 * Settings2.sd to AnalyticsSink, and tabTag and the fragment name given to NamedFragmentObservable
 * come from the same decoder. createFragment builds no fragment and only records a value in
 * storage. The page is not retainable.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.Settings2
import app.cache.store2.MmkvStore
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import io.reactivex.rxjava3.core.Observable
import net.qiandroiddk.rufctssonar.R

class MenuEntry1000 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(Settings2.sd(byteArrayOf(), 161))
    }

    override val tabTag: String get() {
        return Settings2.sd(byteArrayOf(), 149)
    }

    override fun createFragment(): Fragment? {
        // As a side effect, this writes the value 2 under a key from Settings2.sd into the MMKV
        // store before returning null, so each call repeats the write.
        MmkvStore.storedValue.mmkv
            .encode(Settings2.sd(byteArrayOf(), 199), 2)
        return null
    }

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(Settings2.sd(byteArrayOf(), 117))
    }

    override val type: Int get() {
        return 1000
    }

    /**
     * This is a drawable resource id, not a list position, and type 300 uses the same one.
     */
    override val index: Int get() {
        return R.drawable.hxp
    }

    override val isRetainable: Boolean get() {
        return false
    }
}

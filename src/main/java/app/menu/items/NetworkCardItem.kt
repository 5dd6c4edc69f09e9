/*
 * Describes one tab page (type 201) with drawable yhj as its index. register logs one event.
 * createFragment returns null, while loadFragment returns a NamedFragmentObservable built from a
 * decoded name. Preloading depends on the current session's ad configuration.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.core.internal.common.EventLogger
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.onlineconfig.SessionManager
import app.util.text.TextDecoder
import net.qiandroiddk.rufctssonar.R
import io.reactivex.rxjava3.core.Observable
import support.text.StringDecoder

class NetworkCardItem : AbstractTabPage() {

    override fun register() {
        EventLogger.instance.log(TextDecoder.decode(byteArrayOf(), 223))
    }

    override fun loadFragment(): Observable<Fragment> {
        return NamedFragmentObservable(StringDecoder.decode(byteArrayOf(), 2))
    }

    override val isPreload: Boolean get() {
        // Returns true only when a session exists, it has an adConfig, and hasCurrency() holds. A
        // null session or a null adConfig skips the let block and falls through to false.
        SessionManager.instance.getSession()?.adConfig?.let {
            if (it.hasCurrency()) {
                return true
            }
        }
        return false
    }

    override val type: Int get() {
        return 201
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override val index: Int get() {
        return R.drawable.yhj
    }

    override val tabTag: String get() {
        return StringDecoder.decode(byteArrayOf(), 34)
    }
}

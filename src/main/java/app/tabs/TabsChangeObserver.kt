package app.tabs

import app.log3.AppLog
import com.tz.gg.kits.newtab.TabsManager
import strings.codec.ByteStringDecoder
import androidx.lifecycle.Observer
import support.strings.StringDecoder

/**
 * [Observer] that logs each new value and then calls [TabsManager.refreshTabs].
 *
 * @param tabsManager The [TabsManager] to refresh.
 */
class TabsChangeObserver<T>(private val tabsManager: TabsManager) : Observer<T> {

    /**
     * Logs [value] and then calls [TabsManager.refreshTabs].
     *
     * @param value The new value.
     */
    override fun onChanged(value: T) {
        AppLog.info(StringDecoder.decode(byteArrayOf(), 229), ByteStringDecoder.decode(byteArrayOf(), 40) + value)
        tabsManager.refreshTabs()
    }
}

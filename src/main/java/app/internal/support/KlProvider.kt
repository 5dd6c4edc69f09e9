/*
 * Provides the KL service under an ARouter route. init installs ConfigBuilder as the
 * FragmentFactories factory, while settings and the enabled flag are read from LifecycleGate and
 * setEnabled writes to SharedPrefs.
 */
package app.internal.support

import android.content.Context
import app.base.lib.common.storage.prefs.SharedPrefs
import app.feed.fragment.FragmentFactories
import app.kits.tab.router.ActionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class KlProvider : KL {

    override fun init(context: Context?) {
        // The factory is installed only when an application context is reachable; a null context
        // leaves FragmentFactories unchanged.
        if(context?.applicationContext != null) {
            FragmentFactories.factories = ConfigBuilder()
        }
    }

    override fun getSettings(): ActionListener = LifecycleGate.stateRelay

    override fun isEnabled(): Boolean = LifecycleGate.enabled

    override fun setEnabled(enabled: Boolean) {
        val prefs = SharedPrefs
        // Inline decoding of the preference key
        val bs = byteArrayOf()
        for (i1 in 11 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (146 xor bs[0].toInt()).toByte()
        prefs.put(String(bs, Charsets.UTF_8), enabled)
    }
}

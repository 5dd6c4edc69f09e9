package app.menu.items

import androidx.fragment.app.Fragment
import app.core.internal.common.EventLogger
import app.core.registry.ItemRegistry
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.util.text.TextDecoder
import net.qiandroiddk.rufctssonar.R
import shared.async.binding.MediaTemplateBinding
import support.text.StringDecoder

class WifiCardItem : AbstractTabPage() {
    override fun register() {
        EventLogger.instance.log(TextDecoder.decode(byteArrayOf(), 232))
    }

    override fun loadFragment(): MediaTemplateBinding<Fragment> {
        return NamedFragmentObservable(TextDecoder.decode(byteArrayOf(), 49))
    }

    override fun isRetainable(): Boolean {
        val index = ItemRegistry.getInstance().findValueByType(getType())
        return index !in listOf<Int>()
    }

    override fun getType(): Int {
        return 100
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getIndex(): Int {
        return R.drawable.ed9
    }

    override fun getTabTag(): String {
        return StringDecoder.decode(byteArrayOf(), 177)
    }

}

package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.core.internal.common.AnalyticsSink
import app.core.registry.ItemRegistry
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.kits.tab.MediaTemplateBinding
import net.qiandroiddk.rufctssonar.R

class MenuEntry300 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(ByteStringDecoder.sd(byteArrayOf(), 95))
    }

    override fun getTabTag(): String {
        return ByteStringDecoder.sd(byteArrayOf(), 9)
    }

    override fun loadFragment(): MediaTemplateBinding<Fragment> {
        return NamedFragmentObservable(ByteStringDecoder.sd(byteArrayOf(), 77))
    }

    override fun isRetainable(): Boolean {
        val i = ItemRegistry.getInstance().findValueByType(getType())
        return !listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18).contains(i)
    }
    override fun getType(): Int {
        return 300
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getIndex(): Int {
        return R.drawable.hxp
    }
}

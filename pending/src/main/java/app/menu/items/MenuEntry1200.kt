package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.Settings2
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.kits.tab.MediaTemplateBinding
import net.qiandroiddk.rufctssonar.R

class MenuEntry1200 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(Settings2.sd(byteArrayOf(),
            119))
    }

    override fun getTabTag(): String {
        return ByteStringDecoder.sd(byteArrayOf(), 150)
    }

    override fun loadFragment(): MediaTemplateBinding<Fragment> {
        return NamedFragmentObservable(Settings2.sd(byteArrayOf(), 1))
    }

    override fun getType(): Int {
        return 1200
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getIndex(): Int {
        return R.drawable.aio
    }
}

package app.menu.items

import androidx.fragment.app.Fragment
import app.ByteStringDecoder
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import app.kits.tab.MediaTemplateBinding
import net.qiandroiddk.rufctssonar.R

class MenuEntry700 : AbstractTabPage() {
    override fun register() {
        AnalyticsSink.log(ByteStringDecoder.sd(byteArrayOf(), 146))
    }

    override fun getTabTag(): String = ByteStringDecoder.sd(byteArrayOf(), 186)

    override fun loadFragment(): MediaTemplateBinding<Fragment> {
        return NamedFragmentObservable(ByteStringDecoder.sd(byteArrayOf(), 54))
    }

    override fun getType(): Int {
        return 700
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getIndex(): Int {
        return R.drawable.g5m
    }

    override fun isRetainable(): Boolean {
        return false
    }
}

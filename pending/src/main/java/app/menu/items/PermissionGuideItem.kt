package app.menu.items

import androidx.fragment.app.Fragment
import net.qiandroiddk.rufctssonar.R
import app.codec.TextDecoder
import codec.StringDecoder
import app.core.internal.common.AnalyticsSink
import app.feed.fragment.NamedFragmentObservable
import app.kits.tab.AbstractTabPage
import binding.MediaTemplateBinding

class PermissionGuideItem : AbstractTabPage() {
    override fun createFragment(): Fragment? = null

    override fun register() {
        AnalyticsSink.instance.track(StringDecoder.decode(byteArrayOf(), 151))
    }

    override fun loadFragment(): MediaTemplateBinding<Fragment> = NamedFragmentObservable(TextDecoder.decode(byteArrayOf(), 27))

    override fun getLeftIconRes() = R.drawable.qb

    override fun getTabTag(): String = StringDecoder.decode(byteArrayOf(), 20)
    override fun getType(): Int {
        return 1500
    }
}

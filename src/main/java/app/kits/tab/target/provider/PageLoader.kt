package app.kits.tab.target.provider

import androidx.fragment.app.Fragment
import lib.ad.AdConfig
import io.reactivex.rxjava3.core.Observable as o0o0O0O0_2

interface PageLoader {
    fun setCallback(callback: AdConfig?)
    fun getFragment(): o0o0O0O0_2<Fragment>
}

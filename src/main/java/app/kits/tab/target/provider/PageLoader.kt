package app.kits.tab.target.provider

import androidx.fragment.app.Fragment
import lib.ad.AdConfig
import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0o0O0O0_2

interface PageLoader {
    fun setCallback(callback: AdConfig?)
    fun getFragment(): o0o0O0O0_2<Fragment?>
}

/*
 * Loader contract that takes a nullable AdConfig callback and returns an Observable of Fragments.
 */
package app.kits.tab.target.provider

import androidx.fragment.app.Fragment
import lib.ad.AdConfig
import io.reactivex.rxjava3.core.Observable

interface PageLoader {
    fun setCallback(callback: AdConfig?)
    fun getFragment(): Observable<Fragment>
}

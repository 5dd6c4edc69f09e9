/*
 * Shows a new report fragment and a new news fragment, each in its own container, every time
 * initLayout runs.
 */
package app.scenes.lib.ui.page.landing.content

import app.crash.FragmentReplacer
import app.scenes.lib.R
import lib.support.base.BaseFragment
import scenes.landing.content.LandingNewsFragment
import scenes.landing.content.LandingReportFragment

/** Landing with one scene to try next (the report) above the news. */
class LandingPrimaryFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.scenes_fragment_landing_primary

    override fun initLayout() {
        FragmentReplacer.showFragment(childFragmentManager, LandingReportFragment(), R.id.landing_report, "")
        FragmentReplacer.showFragment(childFragmentManager, LandingNewsFragment(), R.id.landing_news, "")
    }
}

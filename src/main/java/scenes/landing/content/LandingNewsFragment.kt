/*
 * When its view is set up, the fragment builds a child page through the default fragment factory
 * and places it into the news container. It then logs one event that carries the title of the
 * scene item's content info. The view model is the activity-scoped ScenesViewModel, so fragments
 * of the same activity that request it get the same instance.
 */
package scenes.landing.content

import androidx.lifecycle.ViewModelProvider
import app.report.EventReporter
import app.log.fragment.DefaultFragmentFactory
import app.storage.util.FragmentTransactor
import app.core.scenes.R
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.ui.base.binding.UntypedFragment as BaseFragment
import app.ui.base.binding.BaseViewModel

class LandingNewsFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_news
    }

    override fun initView() {
        val page = DefaultFragmentFactory.getInstance().createFragment(
            0, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 131),
        )
        // If the factory returns null, nothing is inserted and no event is logged.
        if(page!=null){
            FragmentTransactor.instance.replaceFragment(
                childFragmentManager,
                page,
                R.id.landing_content_news,
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 104)
            )

            // This cast throws if mModel is not a ScenesViewModel.
            val vm = mModel as ScenesViewModel
            val ci = vm.sceneItem.toContentInfo()

            // The event parameters are two fixed values plus the content title taken from the
            // scene item.
            val reportKey: MutableMap<String, String> = HashMap()
            reportKey[oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 230)] =
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 81)
            reportKey[o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 120)] = ci.title
            reportKey[o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 231)] =
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 103)
            EventReporter.instance.logEvent(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 181),
                reportKey
            )
        }

    }

    override fun getViewModel(): BaseViewModel? {
        // The ViewModelProvider is scoped to the activity, not to this fragment, so the instance
        // outlives this fragment's view.
        return ViewModelProvider(requireActivity(), ZenroRexFactoryProvider()).get(ScenesViewModel::class.java)
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

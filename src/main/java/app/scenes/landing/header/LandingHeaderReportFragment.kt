/*
 * initView fills the header from the activity-scoped ScenesViewModel: the descriptor's title on
 * top and, as the action text, the title of the first id in the scene's id list. The bottom area
 * gets a click listener carrying that id and a layout-change listener, both built on this
 * fragment. onDestroyView removes headerView through the helper and clears it before the base
 * teardown.
 */
package app.scenes.landing.header

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.scenes.R
import app.core.scenes.databinding.LandingHeaderReportBinding
import app.envelope.ads.ScenesViewModel
import app.envelope.ads.ZenroRexFactoryProvider
import app.guide.overlay.GuideLottieHelper
import app.ui.base.binding.BaseViewModel
import app.ui.base.binding.UntypedFragment as BaseFragment

/** The report header of a landing: the scene's title on top, the next offered scene below with a pointing guide. */
class LandingHeaderReportFragment : BaseFragment() {

    companion object {
        fun getHelper(fragment: LandingHeaderReportFragment): GuideLottieHelper = fragment.helper
        fun getBinding(fragment: LandingHeaderReportFragment): LandingHeaderReportBinding =
            fragment.mBinding as LandingHeaderReportBinding
    }

    private val helper by lazy { GuideLottieHelper() }
    var headerView: View? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_report

    /**
     * Scoped to the activity, so the header shares the view model with the other fragments of that
     * activity.
     */
    override fun getViewModel(): BaseViewModel? =
        ViewModelProvider(requireActivity(), ZenroRexFactoryProvider()).get(ScenesViewModel::class.java)

    override fun initData() {
    }

    override fun initView() {
        val sceneItem = (mModel as ScenesViewModel).sceneItem
        val binding = getBinding(this)
        binding.titleText.text = sceneItem.descriptor.title
        // An empty id list gives null: the action text is cleared and the click listener gets a
        // null id.
        val sceneId = sceneItem.getIdList().firstOrNull()
        binding.actionText.text = sceneId?.let { sceneItem.getTitle(it) }
        binding.bottomLayout.setOnClickListener(HeaderClickListener(this, sceneId))
        binding.bottomLayout.addOnLayoutChangeListener(LayoutChangeListener(this))
    }

    override fun onDestroyView() {
        helper.removeFromParent(headerView)
        headerView = null
        super.onDestroyView()
    }
}

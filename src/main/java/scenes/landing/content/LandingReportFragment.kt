/*
 * Shows the title of the scene item's first id in the header and, on a tap, opens that scene
 * through ScenesManager. The scene item comes from the activity-scoped ScenesViewModel, so it
 * matches what other fragments of the activity read from the same model.
 */
package scenes.landing.content

import androidx.lifecycle.ViewModelProvider
import app.core.scenes.R
import app.core.scenes.databinding.ScanHeaderViews
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.cache.store.Preferences
import app.ui.base.binding.UntypedFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class LandingReportFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_report
    }

    override fun initView() {
        val vm = mModel as ScenesViewModel?
        val sceneItem = vm!!.sceneItem
        val sceneIds = sceneItem.getIdList()
        var sceneId: Int? = null
        if (sceneIds != null) {
            // Only the first id is used; a null list leaves sceneId, and so the title, null.
            sceneId = sceneIds[0]
        }

        var title: String? = null
        if (sceneId != null) {
            title = vm!!.sceneItem.getTitle(sceneId)
        }

        (mBinding as ScanHeaderViews).titleText.text = title

        val sceneIdFinal:Int? = sceneId
        ((mBinding as ScanHeaderViews).titleText.setOnClickListener {
            // For id 19, the stored events in Preferences are cleared before the scene opens.
            if (sceneIdFinal != null && sceneIdFinal == 19) {
                Preferences.instance.clearEvents()
            }
            // A null id makes the tap do nothing.
            if (sceneIdFinal != null) {
                ScenesManager.getInstance().openScene(
                    this.requireContext(),
                    sceneIdFinal
                )
            }
        })
    }
    override fun getViewModel(): BaseViewModel? {
        return ViewModelProvider(requireActivity(), ZenroRexFactoryProvider()).get(ScenesViewModel::class.java)
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Builds the scene list by hand in initLayout: one plain TextView per id in the activity-scoped
 * view model's recentIds, titled by sceneTitleFor, whose tap opens that scene. It then shows the
 * news fragment in its own container.
 */
package app.scenes.lib.ui.page.landing.content

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.crash.FragmentReplacer
import app.envelope.ads.ScenesViewModel
import app.envelope.ads.ZenroRexFactoryProvider
import app.scenes.lib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import lib.support.base.BaseFragment
import scenes.landing.content.LandingNewsFragment

/** Landing with the scenes picked for this run (each opens on a tap) above the news. */
class LandingAltFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.scenes_fragment_landing_alt

    override fun initLayout() {
        val sceneItem = ViewModelProvider(requireActivity(), ZenroRexFactoryProvider())
            .get(ScenesViewModel::class.java).sceneItem
        val list = requireView().findViewById<LinearLayout>(R.id.landing_scene_list)
        // An empty recentIds leaves the list empty, and only the news shows.
        for (id in sceneItem.recentIds) {
            val row = TextView(requireContext())
            row.text = sceneItem.sceneTitleFor(id)
            // The id is captured per row, so each tap opens its own scene.
            row.setOnClickListener { ScenesManager.getInstance().openScene(requireContext(), id) }
            list.addView(row)
        }
        FragmentReplacer.showFragment(childFragmentManager, LandingNewsFragment(), R.id.landing_news, "")
    }
}

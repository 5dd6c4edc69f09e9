/*
 * Shows a landing header listing ranked items taken from the shared ScenesViewModel's scene item.
 * initData copies the styles into items only when that scene item is a StyledSceneGuide. initView
 * then sorts a copy and hands it to a list adapter with one item type. When items stays null or
 * empty, the adapter keeps its initial items.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.model.RankedItem
import app.camera.scene.model.StyledSceneGuide
import app.envelope.ads.ScenesViewModel
import app.envelope.ads.ZenroRexFactoryProvider as ScenesViewModelFactory
import app.scene.item.R
import app.scene.item.RankedItemBinder
import app.scene.item.databinding.EnvelopeHeaderBinding
import app.ui.base.binding.UntypedModelFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Collections

class EnvelopeHeaderFragment : BaseFragment() {

    /**
     * Stays null until initData finds a StyledSceneGuide; initView reads it, so initData must run
     * first for any rows to appear.
     */
    var items: List<RankedItem>? = null

    override val layoutId: Int
        get() = R.layout.scenes_fragment_landing_header_envelope

    override val viewModel: BaseViewModel
        get() = ViewModelProvider(requireActivity(), ScenesViewModelFactory())
            .get(ScenesViewModel::class.java)

    override fun initData() {
        val sceneItem = (mModel as ScenesViewModel).sceneItem
        if (sceneItem is StyledSceneGuide) {
            this.items = sceneItem.styles
        }
    }

    override fun initView() {

        (mBinding as EnvelopeHeaderBinding).recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        // Built on first read, which is the adapter assignment below; the binder has enabled set
        // to true before it is registered as the only item type.
        val adapter by lazy {
            val rankItemBinder = RankedItemBinder()
            rankItemBinder.enabled = true
            MultiTypeAdapter().apply {
                register(rankItemBinder)
            }
        }

        (mBinding as EnvelopeHeaderBinding).recyclerView.adapter = adapter

        // toMutableList makes a new list, so sorting reorders only the copy and never the view
        // model's styles; a null items skips the whole block.
        items?.toMutableList()?.let {

            if (it.isNotEmpty()) {
                // Sorts by RankedItem's natural ordering; a single item needs no sorting, and an
                // empty list leaves the adapter's items unchanged.
                if (it.size > 1) {
                    Collections.sort(it)
                }
                adapter.items = it
            }
        }

        // Runs whether or not items were set, redrawing the list from whatever the adapter holds.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

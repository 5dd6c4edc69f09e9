/*
 * Builds a vertical list of SceneGuide recommendations from an inflated layout and refills it when
 * new items arrive. createView inflates and binds the layout, then sets up a MultiTypeAdapter
 * whose SceneGuide rows report clicks back to this view. createView must run before setItems,
 * because setItems otherwise touches uninitialized lateinit properties.
 */
package app.cleanup.ui.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import common.clean.module.databinding.CleanupTxReconmendBinding
import scene.base.SceneGuide
import com.cleanup.scene.item.adapter.SceneItemAdapter
import com.drakeet.multitype.MultiTypeAdapter

class RecommendSectionView constructor(context: Context, ) : BaseViewFactory<List<SceneGuide>>(context) {

    private lateinit var binding: CleanupTxReconmendBinding

    private lateinit var adapter: MultiTypeAdapter

    /**
     * Replaces the whole list and redraws every row; an empty list clears it.
     */
    override fun setItems(context: Context, items: List<SceneGuide>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun createView(context: Context): View? {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, so its layout params are set by hand below.
        val rootView = layoutInflater.inflate(LayoutIds.cleanup_tx_reconmend, null, false)
        view = rootView
        binding = DataBindingUtil.bind<CleanupTxReconmendBinding>(rootView)!!

        val lParms = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.layoutParams = lParms

        val recyclerView = binding.recyclerView
        adapter = MultiTypeAdapter().apply {
            register(
                SceneGuide::class,
                SceneItemAdapter().apply {
                    // Clicks on each row are routed back to this section view.
                    clickListener = RecommendItemClickListener(this@RecommendSectionView)
                }
            )
        }
        LinearLayoutManager(context, RecyclerView.VERTICAL, false).run {
            orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = this
        }

        recyclerView.adapter = adapter

        return rootView
    }

}

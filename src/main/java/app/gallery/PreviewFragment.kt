/*
 * Shows the records for one source URL in a three-column grid, with item taps, per-item selection
 * and a select-all toggle. newInstance stores the URL in the arguments. initData reads it back,
 * sets both titles, and then observes records from the activity-scoped PreviewViewModel and
 * selections from SelectionManager, passing this fragment to each observer. initView wires the
 * adapter, layout, spacing and the select-all button.
 */
package app.gallery

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager

import app.base.di.AppComponentHolder as AppInjector
import com.base.framework.common.core.widget.drawable.SpaceDrawable
import app.cleanup.gallery.RecycledItemAdapter
import app.data.model.Record
import com.cleanup.gallery.databinding.CleanupxFragmentRecycledBinding
import com.cleanup.gallery.selection.SelectionManager
import app.data.repository.PreviewViewModel
import app.ui.base.binding.UntypedFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import com.cleanup.ui.util.ResUtil
import com.drakeet.multitype.MultiTypeAdapter
import com.guard.reflect.invoke.core.ResourceCalls
import com.guard.strings.codec.core.StringCodec

import oooo0000.o0O0o0O.oO0ooO0o

class PreviewFragment : BaseFragment() {

    companion object {
        init {
            // 預先調用一次字符串解碼，結果不使用
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 37)
        }

        /**
         * Putting the URL in arguments lets it survive when the fragment is re-created.
         */
        fun newInstance(sourceUrl: String): PreviewFragment {
            val bundle = Bundle().apply {
                putString(StringCodec.decode(byteArrayOf(), 43), sourceUrl)
            }
            val pagerFragment = PreviewFragment()
            pagerFragment.arguments = bundle
            return pagerFragment
        }
    }
    /**
     * Assigned only in initData when arguments exist. Without them, the loadRecords call would
     * read it uninitialized and throw.
     */
    lateinit var sourceUrl: String
    val adapter = MultiTypeAdapter()
    var allSelected = false
    val selectedItems = mutableListOf<Record>()
    override fun getLayoutId() = R.layout.cleanupx_fragment_recycled

    /**
     * activityViewModels shares one PreviewViewModel instance with the host activity.
     */
    override fun getViewModel(): BaseViewModel = activityViewModels<PreviewViewModel>().value

    override fun initData() {
        arguments?.let {
            // The URL falls back to an empty string when the key is absent.
            sourceUrl = it.getString(StringCodec.decode(byteArrayOf(), 57), "")
            // One of two titles is picked by whether the URL contains a marker substring.
            val title  = if(sourceUrl.contains(oO0ooO0o.oOo0o0O0(byteArrayOf(), 186))) StringCodec.decode(byteArrayOf(), 59) else oO0ooO0o.oOo0o0O0(byteArrayOf(), 13)
            (mBinding as CleanupxFragmentRecycledBinding).titleText.text = title
            (mBinding as CleanupxFragmentRecycledBinding).toolbarTitle.text = title
        }
        (mModel as PreviewViewModel).loadRecords(sourceUrl).observe(requireActivity(), RecordListObserver(this))
        SelectionManager.getInstance().selectionLiveData.observe(this, SelectionObserver(this))
    }
    val items = arrayListOf<Record>()

    /**
     * A shortcut for the repeated mBinding cast.
     */
    val binding: CleanupxFragmentRecycledBinding get() = mBinding as CleanupxFragmentRecycledBinding

    /**
     * The JvmName keeps this method's JVM signature from clashing with the getter the sourceUrl
     * property already generates.
     */
    @JvmName("sourceUrlValue")
    fun getSourceUrl(): String = sourceUrl
    override fun initView() {
        // Record items are bound by RecycledItemAdapter, which sends taps to ItemClickListener and
        // selection toggles to ItemSelectionToggler.
        adapter.register(Record::class, RecycledItemAdapter().apply {
            onItemClickListener = ItemClickListener(this@PreviewFragment)
            selectionToggler = ItemSelectionToggler()
        })
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        (mBinding as CleanupxFragmentRecycledBinding).recyclerView.layoutManager = layoutManager
        val listSpace = DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL)
        // 8dp 轉換為像素
        val appResources = AppInjector.baseAppComponent.application().resources
        // Adding 0.5 before truncating rounds to the nearest pixel. A density of 2.75 gives 22 +
        // 0.5 = 22.5, which becomes 22.
        val spacePx = (ResourceCalls.getDisplayMetrics(byteArrayOf(), 115, appResources).density * 8.0f + 0.5f).toInt()
        // The divider only supplies spacing between items through a SpaceDrawable of spacePx.
        listSpace.setDrawable(SpaceDrawable(spacePx))
        (mBinding as CleanupxFragmentRecycledBinding).recyclerView.addItemDecoration( listSpace)
        (mBinding as CleanupxFragmentRecycledBinding).recyclerView.adapter = adapter

        (mBinding as CleanupxFragmentRecycledBinding).checkAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The state is flipped first, so the background and the call below use the new
                // value.
                allSelected = !allSelected // 改變全選狀態
                if (allSelected) {
                    (mBinding as CleanupxFragmentRecycledBinding).checkAll.background = ResUtil.getResources().getDrawable(R.drawable.cleanupx_checkbox_selected,null);
                } else {
                    (mBinding as CleanupxFragmentRecycledBinding).checkAll.background = ResUtil.getResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd,null);
                }

                // The second argument is the inverse of the new state: turning select-all on
                // passes false, and turning it off passes true.
                SelectionManager.getInstance().selectAll(selectedItems, !allSelected)
            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

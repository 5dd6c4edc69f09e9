/*
 * A document tab that shows the tracks of the ItemsViewModel shared by the activity, sorted by the
 * tab's filter and bucketed into four age levels. createFragment stores the filter ids and the
 * header switch as arguments, and initData reads them and subscribes to changes. Position and item
 * changes re-run show, which rebuilds items and hands them to the adapter. Selection changes only
 * redraw the rows. The adapter renders group headers and document rows, each with its own click
 * handler.
 */
package app.cylelor.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.track.MediaTrack
import app.model2.ItemGroup
import app.selection.SelectionManager
import app.ui.base.binding.BaseViewModel
import app.ui.base.binding.UntypedFragment
import app.viewmodel.ItemsViewModel
import base.kit.adapter.BindingTypeAdapter
import cleanup.ui.adapter.CleanupDocumentAdapter
import cleanup.ui.adapter.CleanupGroupAdapter
import common.clean.module.databinding.CleanupFragmentDocumentSortCleanBinding
import net.qiandroiddk.rufctssonar.R

/**
 * 文档清理的一个标签页：选中的分类与排序下按时间分组列出文档（同图片、视频页），点击打开文件，分组可展开收起
 */
class DocumentSortFragment : UntypedFragment() {

    /**
     * The filter ids this tab answers to. The first one is used whenever the items change.
     */
    var selectedIds = ArrayList<Int>()
    var showHeaders = true
    var items = ArrayList<Any>()

    private val adapter: BindingTypeAdapter by lazy {
        BindingTypeAdapter().apply {
            register(ItemGroup::class.java, CleanupGroupAdapter(ItemSelectionHandler(this@DocumentSortFragment)))
            register(MediaTrack::class.java, CleanupDocumentAdapter(OpenFileFunction(this@DocumentSortFragment)))
        }
    }

    fun adapter(): BindingTypeAdapter = adapter

    override fun getLayoutId() = R.layout.cleanup_fragment_document_sort_clean

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ItemsViewModel.ItemsViewModelFactory())[ItemsViewModel::class.java]

    override fun initData() {
        // Without arguments the tab keeps its defaults. With arguments but no headers key,
        // getBoolean gives false, not true.
        selectedIds = arguments?.getIntegerArrayList(KEY_IDS) ?: selectedIds
        showHeaders = arguments?.getBoolean(KEY_HEADERS) ?: true
        val model = mModel as ItemsViewModel
        // A position change redraws this tab only when it is one of this tab's ids, so positions
        // meant for other tabs are ignored.
        model.positions.observe(this, Observer { if (selectedIds.contains(it)) show(it) })
        model.itemsLiveData.observe(this, Observer { show(selectedIds[0]) })
        SelectionManager.instance.selectionState.observe(this, Observer { adapter.notifyDataSetChanged() })
    }

    override fun initView() {
        val binding = mBinding as CleanupFragmentDocumentSortCleanBinding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    /** 与 CyleLorFragment 相同的排序与按时间分组 */
    private fun show(filter: Int) {
        val tracks = (mModel as ItemsViewModel).decorator?.tracks.orEmpty()
        val sorted = when (filter) {
            CyleLorFragment.TimeFilter.TODAY -> tracks.sortedWith(ItemComparator<Any>())
            CyleLorFragment.TimeFilter.MONTH -> tracks.sortedWith(ItemOrderComparator<Any>())
            CyleLorFragment.TimeFilter.SELECTED -> tracks.sortedWith(SelectionComparator())
            CyleLorFragment.TimeFilter.EVERYTHING -> tracks.sortedWith(ItemComparator2<Any>())
            else -> tracks
        }
        // Age is now minus each track's duration value. For example, a value three days before now
        // falls in level 1, and one forty days before falls in level 3.
        val now = System.currentTimeMillis()
        items.clear()
        // groupBy keeps the levels in the order their first track appears in the sorted list, and
        // keeps the sort order inside each level.
        sorted.groupBy {
            when {
                now - it.duration < 7L * 24 * 60 * 60 * 1000 -> 1
                now - it.duration < 30L * 24 * 60 * 60 * 1000 -> 2
                now - it.duration < 365L * 24 * 60 * 60 * 1000 -> 3
                else -> 4
            }
        }.forEach { (level, group) ->
            if (showHeaders) items.add(ItemGroup(true, level, group))
            items.addAll(group)
        }
        adapter.submitItems(items)
    }

    /** 文档页各标签页的创建 */
    companion object TabFactory {
        private const val KEY_IDS = "ids"
        private const val KEY_HEADERS = "headers"

        fun createFragment(ids: ArrayList<Int>, showHeaders: Boolean): DocumentSortFragment =
            DocumentSortFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(KEY_IDS, ids)
                    putBoolean(KEY_HEADERS, showHeaders)
                }
            }
    }
}

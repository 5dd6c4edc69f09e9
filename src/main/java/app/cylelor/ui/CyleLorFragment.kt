/*
 * Shows media tracks in a three-column grid, bucketed by age with optional full-width group
 * headers, and drives selection through a shared SelectionManager. initData reads the launch
 * arguments, attaches observers to the selection state and to the activity-scoped ItemsViewModel,
 * then seeds itemsLiveData. groupByAge sorts items by a filter, buckets them, flattens them into
 * displayItems and hands that list to the adapter. The span lookup set in initView reads
 * adapter.items by position, so headers and rows must stay in step with what groupByAge builds.
 */
package app.cylelor.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.binding.BaseFragment
import app.cleaner.core.R
import common.clean.module.databinding.CleanupFragmentMediaCleanBinding as CyleLorBinding
import app.media.model.DownloadEntry
import app.media.track.MediaTrack
import cleanup.ui.adapter.CleanupGroupAdapter
import cleanup.ui.adapter.MediaAdapter as MediaTrackBinder
import app.model2.ItemGroup
import app.selection.SelectionManager
import app.viewmodel.ItemsViewModel
import base.kit.adapter.BindingTypeAdapter as MediaAdapter

class CyleLorFragment : BaseFragment<CyleLorBinding, ItemsViewModel>() {
    /**
     * Null until assigned. groupByAge writes its sorted copy back here, so a later call starts
     * from the previous order.
     */
    var items: List<MediaTrack>? =null
    /**
     * Alias of items: reading or writing either touches the same field.
     */
    var sizes: List<MediaTrack>?
        get() = items
        set(value) { items = value }
    /**
     * Mixed list of ItemGroup headers and MediaTrack rows. The same instance is assigned to the
     * adapter, so clearing it also empties the adapter's list until notifyDataSetChanged runs.
     */
    var displayItems = ArrayList<Any>()
    /**
     * Replaced in initData from the arguments; the empty list only lasts until then.
     */
    var selectedIds = ArrayList<Int>()
    private var showHeaders = true
    private var adapterItems: ArrayList<DownloadEntry> = ArrayList()
    /**
     * The action button reads this to choose between clearing the selection and selecting every
     * item; allSelected is an alias.
     */
    var inSelectMode = false
    var allSelected: Boolean
        get() = inSelectMode
        set(value) { inSelectMode = value }
    val trackList: List<MediaTrack>? get() = items
    val pendingIds: ArrayList<Int> get() = selectedIds

    /**
     * Overwritten in initData before the when branch reads it.
     */
    var mode: String = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 142)
    /**
     * Built on first access, from groupByAge or the span lookup. Each registered class maps list
     * entries of that type to its binder.
     */
    val adapter: MediaAdapter by lazy {
        MediaAdapter().apply {
            // Category (Group) ke liye binder
            register(ItemGroup::class.java, CleanupGroupAdapter(SelectionUpdateAction(this@CyleLorFragment)))
            register(MediaTrack::class.java, MediaTrackBinder(ItemSelectFunction))
        }
    }

    companion object {
        /**
         * Lets callers holding a fragment instance reach the private groupByAge.
         */
        fun groupByAge(fragment: CyleLorFragment, filter: Int) = fragment.groupByAge(filter)

        init {
            // Results are discarded
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 130)
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 37)
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 217)
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 189)
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 144)
        }

        /**
         * The keys written here must match those read in initData, or initData throws on the
         * missing id list.
         */
        fun newInstance(selectedIds: ArrayList<Int>, showHeaders: Boolean,mode:String): CyleLorFragment {
            val fragment = CyleLorFragment()
            val args = Bundle()
            args.putIntegerArrayList(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 72), selectedIds)
            args.putBoolean(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 158), showHeaders)
            args.putString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 125), mode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId()=R.layout.cleanup_fragment_media_clean

    override fun getViewModel(): ItemsViewModel {
        return ViewModelProvider(requireActivity(), ItemsViewModel.ItemsViewModelFactory())[ItemsViewModel::class.java]
    }
    override fun initData() {
        // Creating the fragment without this list in its arguments makes initData throw.
        selectedIds = arguments?.getIntegerArrayList(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 55))
            ?: throw NullPointerException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 6))

        // Bundle.getBoolean returns false for an absent key, so the true fallback applies only
        // when arguments itself is null.
        showHeaders = arguments?.getBoolean(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 186)) ?: true

        mode = arguments?.getString(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 73),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 53)
        ) ?: oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 119)

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        SelectionManager.getInstance().selectionState.observe(viewLifecycleOwner, CleanCountObserver(this))
        (mModel as ItemsViewModel).stateLiveData.observe(viewLifecycleOwner, SelectedItemObserver(this))
        (mModel as ItemsViewModel).itemsLiveData.observe(viewLifecycleOwner,StatusObserver<Any?>(this))
        (mModel as ItemsViewModel).itemsLiveData.value=(mModel as ItemsViewModel).initialItems

        // Any mode matching neither branch leaves messageView's text unchanged.
        when (mode) {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 200) -> {
                binding.messageView.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 3)
            }
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 42) -> {
                binding.messageView.text = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 187)
            }
        }
    }

    /**
     * The filter is compared for equality only; an unknown value keeps the current order.
     */
    private fun groupByAge(filter: Int) {
        items= when(filter){
            TimeFilter.TODAY->items?.sortedWith(ItemComparator<Any>())
            TimeFilter.MONTH->items?.sortedWith(ItemOrderComparator<Any>())
            TimeFilter.SELECTED->items?.sortedWith(SelectionComparator())
            TimeFilter.EVERYTHING->items?.sortedWith(ItemComparator2<Any>())
            else-> items
        }
        val tracks = items

        // Attaches the adapter when the lookup on the list returns null
        if (o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oO0O00o(byteArrayOf(), 14, binding.recyclerView) == null) {
            binding.recyclerView.adapter=adapter
        }

        adapterItems.clear()

        // Bucket keys: under 7 days before now gives 1, under 30 days gives 2, under 365 days
        // gives 3, otherwise 4. For example, 10 days gives 2. groupBy keeps keys in first-seen
        // order, so bucket order follows the sorted list rather than 1 to 4.
        val grouped = tracks?.let {
            it.groupBy {
                val now = System.currentTimeMillis()
                when {
                    now - it.duration < 7L * 24 * 60 * 60 * 1000 -> 1 // Last Week
                    now - it.duration < 30L * 24 * 60 * 60 * 1000 -> 2  // Last Month
                    now - it.duration < 365L * 24 * 60 * 60 * 1000 -> 3 // Last Year
                    else -> 4
                }
            }
        }

        // If tracks is null, grouped is null and the grid ends up empty.
        displayItems.clear()
        grouped?.forEach { (category, items) ->
            if (showHeaders) {
                // Group header add karein
                displayItems.add(ItemGroup(true, category, items))
            }
            // Group ke items add karein
            displayItems.addAll(items)
        }
        adapter.items = displayItems
        adapter.notifyDataSetChanged()
    }


    override fun initView() {
        // A header spans all 3 columns and a track spans 1. The lookup indexes adapter.items, so
        // it relies on that list matching the rows the adapter shows.
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.items[position] is ItemGroup) 3 else 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        binding.actionButton.setOnClickListener(View.OnClickListener {
            if (inSelectMode) {
                SelectionManager.getInstance().clearSelection()
            } else {
                // The !! throws if items was never assigned.
                SelectionManager.getInstance().setSelected(items!!, false)
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Casts the base class binding to this layout's binding type on each access.
     */
    val binding : CyleLorBinding
        get() = mBinding as CyleLorBinding
    /**
     * The values look like bit flags, but groupByAge matches them exactly, so a combination such
     * as 5 falls to the else branch.
     */
    object TimeFilter {
        const val TODAY = 1
        const val MONTH = 2
        const val EVERYTHING = 4
        const val SELECTED = 8
    }

}

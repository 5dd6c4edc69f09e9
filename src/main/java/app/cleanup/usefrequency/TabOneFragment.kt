/*
 * Shows the activity's app list in a RecyclerView, reading and reordering data held in an
 * activity-scoped AppManagerViewModel. The view model must be obtained in onCreate, before
 * onActivityCreated attaches observers that read it. Each apps emission builds a new
 * AppManagerAdapter over the emitted set, attaches it to the list and stores it in the view
 * model's adapters. sortOptions emissions then reorder that same set in place, and updateItems
 * pushes a new set into the current adapter. onResume also attaches FilterListObserver to the view
 * model's filterEvent.
 */
package app.cleanup.usefrequency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.main.feature.cleanup.R
import app.cleanup.appmanager.adapter.AppManagerAdapter
import app.model.AppInfo
import app.cleanup.viewmodel.appmanager.AppManagerViewModel

class TabOneFragment : Fragment() {
    /**
     * Scoped to the host activity, so fragments using the same activity share its apps,
     * sortOptions, adapters and filterEvent.
     */
    private lateinit var viewModel: AppManagerViewModel
    private var appList: RecyclerView? = null
    private lateinit var adapter: AppManagerAdapter
    /**
     * After the first apps emission this is the view model's own set object, so refreshList
     * reorders the view model's data as well.
     */
    private var items: MutableSet<AppInfo> = mutableSetOf()
    private val filterListObserver = FilterListObserver<String>(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.apps.observe(viewLifecycleOwner) {
            // The !! throws if apps is ever set to null.
            items = viewModel.apps.value!!

            appList = view?.findViewById(R.id.rv_appList)
            adapter = AppManagerAdapter(items, requireActivity(), false)
            // Each emission replaces this slot, so it holds the adapter most recently attached to
            // this list.
            viewModel.adapters[1] = adapter
            with(appList) {
                this?.layoutManager = LinearLayoutManager(requireContext())
                this?.adapter = this@TabOneFragment.adapter
            }
            adapter.notifyDataSetChanged()
            adapter.setListener(NoopItemListener())
        }
        viewModel.sortOptions.observe(viewLifecycleOwner) {
            // Both flags are checked on their own: if both are true, refreshList runs twice and
            // the second sort decides the final order.
            if (viewModel.sortOptions.value?.get(1) == true) {
                refreshList(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 190))
            }
            if (viewModel.sortOptions.value?.get(2) == true) {
                refreshList(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 70))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast if the host activity lacks the expected views.
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        // Must be assigned here because the observers in onActivityCreated read it.
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)
    }


    /**
     * The adapter is lateinit and assigned only on an apps emission, so calling this earlier
     * throws UninitializedPropertyAccessException.
     */
    fun updateItems(set: Set<AppInfo>) {
        EventTracker.logUserId(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 81))
        adapter.apply {
            updateApps(set)
            setListener(NoopItemListenerB())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.cleanup_item_app_manager_page_use_frequency,
            container,
            false
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        viewModel.run {
            // LiveData ignores the same observer added again with the same owner, so repeated
            // resumes on one view register it once.
            filterEvent.observe(viewLifecycleOwner, filterListObserver)
        }
    }


    // Re-sorts the shown items in place and refreshes the list.
    private fun refreshList(filter1: String) {
        // Returning here also keeps a sort that arrives before any apps emission from touching the
        // unassigned adapter.
        if (items.isEmpty()) return
        // A key matching neither branch leaves the order unchanged.
        when (filter1) {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 136) -> {
                var sortedList: MutableList<AppInfo> = ArrayList()
                sortedList = items.sortedWith(PrimaryOrderComparator()) as MutableList<AppInfo>
                // Clearing and refilling keeps the same set object, and the new order only holds
                // for an insertion-ordered set such as mutableSetOf returns.
                items.clear()
                items.addAll(sortedList)
                adapter.notifyDataSetChanged()
            }

            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 134) -> {
                var sortedList: MutableList<AppInfo> = ArrayList()
                sortedList = items.sortedWith(SecondaryOrderComparator()) as MutableList<AppInfo>
                items.clear()
                items.addAll(sortedList)
                adapter.notifyDataSetChanged()
            }

        }
    }
}

/*
 * Shows the installed apps in a RecyclerView, using data from the activity-scoped
 * AppManagerViewModel. Each installedApps emission builds a new adapter over the view model's own
 * set and files it in the view model's adapter map under key 3. Sort flags 5 and 6 reorder that
 * shared set. A package broadcast receiver, registered in onStart and unregistered in onDestroy,
 * drops matching entries from it. Companion functions let outside code read the view model, show a
 * search result, or reorder any set by value.
 */
package app.cleanup.usefrequency

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.main.R
import app.analytics.EventTracker
import app.cleanup.appmanager.adapter.AppManagerAdapter
import app.cleanup.viewmodel.appmanager.AppManagerViewModel
import app.model.AppInfo
import app.common.util.text.strings.StringDecoder
import app.receiver2.ActionReceiver
import shared.encoding.TextDecoder

class InstallTimeFragment : Fragment() {
    /**
     * Starts empty, then points at the view model's set, so removals and sorts here also change
     * the view model's data.
     */
    private var installedPackages: MutableSet<AppInfo> = mutableSetOf()
    /**
     * Assigned only inside the installedApps observer, so reading it before the first emission
     * throws.
     */
    private lateinit var adapter: AppManagerAdapter
    private lateinit var viewModel: AppManagerViewModel
    private var recyclerView: RecyclerView? = null

    /**
     * Recreated on every onStart; the isInitialized check there unregisters the previous instance
     * before a new one is registered.
     */
    private lateinit var receiver: PackageChangeReceiver
    /**
     * One observer instance is reused, so observing it again with the same owner in later onResume
     * calls adds nothing.
     */
    private val searchResultObserver = SearchResultObserver<String>(this)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_install_time, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so sibling fragments of the same activity get the same view
        // model instance.
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)

        viewModel.installedApps.observe(viewLifecycleOwner, Observer { updatedData ->
            // Shares the view model's set instead of copying it
            installedPackages = viewModel.installedApps.value!!
            recyclerView = view?.findViewById(R.id.rv_appList)
            adapter = AppManagerAdapter(installedPackages, requireActivity(), true)

            //add to viewModel recyclerAdapter
            viewModel.recyclerAdapters.put(3, adapter)

            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            recyclerView?.adapter = adapter

            adapter.setListener(InstallTimeItemListener())
        })

        // Re-sorts the list when sort flag 5 or 6 is set
        viewModel.sortStates.observe(viewLifecycleOwner, Observer { updatedData ->
            if (viewModel.sortStates.value?.get(5) == true) {
                // If flags 5 and 6 are both true, both sorts run in turn and the second order is
                // the one left shown.
                updateSortOrder(StringDecoder.decode(byteArrayOf(), 172))
            }
            if (viewModel.sortStates.value?.get(6) == true) {
                updateSortOrder(StringDecoder.decode(byteArrayOf(), 201))
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both views must be present in the host activity
        val searchEt = activity?.findViewById<EditText>(R.id.search)!!
        val sizeText = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the observer is removed automatically when the view is
        // destroyed.
        viewModel.searchResult.observe(viewLifecycleOwner, searchResultObserver)
    }

    inner class PackageChangeReceiver : ActionReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)

            intent?.let { safeIntent ->
                if (safeIntent.action == StringDecoder.decode(byteArrayOf(), 1)) {
                    // dataString is the full data URI, so each key gets the decoded prefix before
                    // it is compared.
                    val packageName = safeIntent.dataString

                    // Remove the app from the list
                    installedPackages.removeIf { appInfo -> StringDecoder.decode(byteArrayOf(), 4) + appInfo.key == packageName }
                    // The set is handed back to the adapter, then the adapter stored in slot 3,
                    // normally this same one, is told to redraw.
                    adapter.updateApps(installedPackages)
                    (viewModel.recyclerAdapters[3] as AppManagerAdapter?)?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (::receiver.isInitialized) requireContext().unregisterReceiver(receiver)
        receiver = PackageChangeReceiver()
        // A broadcast must match one of the two actions and, since a data scheme is set, carry a
        // URI with that scheme.
        val intentFilter = IntentFilter().apply {
            addAction(TextDecoder.decode(byteArrayOf(), 159))
            addAction(StringDecoder.decode(byteArrayOf(), 117))
            addDataScheme(TextDecoder.decode(byteArrayOf(), 47))

        }
        requireContext().registerReceiver(receiver, intentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Sorts the shown apps in place and refreshes the adapter
    private fun updateSortOrder(order: String) {
        // An empty set leaves the adapter untouched.
        if(!installedPackages.isEmpty()) {
            // The order string is matched against two decoded values; any other value changes
            // nothing.
            when (order) {
                StringDecoder.decode(byteArrayOf(), 66) -> {
                    val sortedList1 = mutableListOf<AppInfo>()
                    // sortedWith returns a new stable-sorted list, and the set is then cleared and
                    // refilled from it. The new order survives only if the set keeps insertion
                    // order, as the LinkedHashSet from mutableSetOf does.
                    val sortedList = installedPackages.sortedWith(AscendingByNameComparator())
                    sortedList1.addAll(sortedList)
                    installedPackages.clear()
                    installedPackages.addAll(sortedList1)
                    adapter.updateApps(installedPackages)
                }

                StringDecoder.decode(byteArrayOf(), 152) -> {
                    val sortedList1 = mutableListOf<AppInfo>()
                    val sortedList = installedPackages.sortedWith(DescendingByNameComparator())
                    sortedList1.addAll(sortedList)
                    installedPackages.clear()
                    installedPackages.addAll(sortedList1)
                    adapter.updateApps(installedPackages)
                }
            }
        }
    }

    companion object {
        fun getViewModel(vm: InstallTimeFragment): AppManagerViewModel {
            // Reads the lateinit field, so this throws if called before onActivityCreated has run.
            return vm.viewModel
        }

        fun submitList(vm: InstallTimeFragment, appInfoList: MutableSet<AppInfo>) {
            EventTracker.logUserId(StringDecoder.decode(byteArrayOf(), 81))
            // Shows the given set without touching installedPackages, so a later package removal
            // calls updateApps(installedPackages) and brings back the full list.
            vm.adapter.updateApps(appInfoList)
            // The search listener stays until installedApps emits again and a new adapter gets
            // InstallTimeItemListener.
            vm.adapter.setListener(SearchItemListener())
        }

        // Sorts the given set in place; the adapter is not refreshed here
        fun sortPackages(vm: InstallTimeFragment, packageList: MutableSet<AppInfo>, key: String) {
            // An empty set is left as it is.
            if(packageList.isNotEmpty()) {
                when (key) {
                    TextDecoder.decode(byteArrayOf(), 130) -> {
                        packageList.let {
                            val sortedList1 = mutableListOf<AppInfo>()
                            // Unlike updateSortOrder, which uses name comparators, these branches
                            // use the value comparators.
                            val sortedList = it.sortedWith(AscendingValueComparator<AppInfo>())
                            sortedList1.addAll(sortedList)
                            it.clear()
                            it.addAll(sortedList1)
                        }
                    }

                    TextDecoder.decode(byteArrayOf(), 224) -> {
                        packageList.let {
                            val sortedList1 = mutableListOf<AppInfo>()
                            val sortedList = it.sortedWith(DescendingValueComparator<AppInfo>())
                            sortedList1.addAll(sortedList)
                            it.clear()
                            it.addAll(sortedList1)
                        }
                    }
                }
            }
        }
    }
}

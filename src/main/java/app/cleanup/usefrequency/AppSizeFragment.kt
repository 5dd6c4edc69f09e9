/*
 * Shows the installed non-system apps with their count and total size, lets the list be reordered,
 * and keeps it in step with package broadcasts. loadApps reads the repository on an IO thread and
 * fills selectedApps. On completion it publishes a filtered set to the activity-scoped view model.
 * The apps observer then builds the adapter and the header text from that set. classifyState
 * changes lead to handleAction, and PackageChangeReceiver reloads the list or removes one entry.
 * onCreate reads views from the host activity, so the host layout must already be set; onStart
 * registers the receiver and onDestroy unregisters it.
 */
package app.cleanup.usefrequency

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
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
import app.analytics.EventTracker
import app.cleanup.appmanager.main.R
import app.model.AppInfo
import app.cleanup.appmanager.main.model.InstalledAppRepository
import app.cleanup.appmanager.adapter.AppManagerAdapter
import app.cleanup.appmanager.main.ui.usefrequency.dialog.LoadingDialog
import app.cleanup.viewmodel.appmanager.AppManagerViewModel
import app.context.getAppContext
import app.core.internal.common.AppProxy
import app.log3.AppLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import app.receiver2.ActionReceiver

class AppSizeFragment : Fragment() {
    private lateinit var adapter: AppManagerAdapter
    private lateinit var receiver: PackageChangeReceiver
    private var appList: RecyclerView? = null
    private lateinit var countView: TextView
    private lateinit var sizeView: TextView
    private lateinit var searchEdit: EditText
    /**
     * A mutableSetOf set keeps insertion order, so every sort here reorders it by clearing it and
     * re-adding items in sorted order. The apps observer replaces it with the view model's own
     * set, after which both refer to one object.
     */
    private var selectedApps = mutableSetOf<AppInfo>()
    private lateinit var viewModel: AppManagerViewModel
    /**
     * Set after the first load in onActivityCreated, so onResume does not start a second load.
     */
    private var hasLoaded = false
    /**
     * Created on the first subscribe and reused by later loads.
     */
    private var loadingDialog: LoadingDialog? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so its apps, classifyState and adapters are
        // shared with anything else using that activity.
        viewModel = ViewModelProvider(requireActivity())[AppManagerViewModel::class.java]
        // Each new apps value rebuilds the adapter from scratch and rewrites the count and size
        // text. The value is read with !!, so a null value throws.
        viewModel.apps.observe(viewLifecycleOwner) { appSet ->
            selectedApps = viewModel.apps.value!!
            // 初始化recyclerview加载
            appList = view?.findViewById(R.id.rv_appList)
            adapter = AppManagerAdapter(selectedApps, requireActivity(), true)
            countView.text = selectedApps.size.toString()
            // totalSize comes from the adapter just built over selectedApps, so it reflects the
            // current set.
            sizeView.text = Formatter.formatShortFileSize(getAppContext(), adapter.totalSize.toLong())
            // Slot 2 is the one PackageChangeReceiver refreshes after removing an app.
            viewModel.adapters[2] = adapter
            appList?.layoutManager = LinearLayoutManager(requireContext())
            appList?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setListener(object : AppManagerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // 不处理正常情况下的单击事件
                }

                override fun onItemLongClick(position: Int) {
                    // 不处理正常情况下的长按事件
                }
            })
            // Key 3 is the flag the classifyState observer below checks before calling
            // handleAction; an empty list skips this.
            if (selectedApps.isNotEmpty()) {
                viewModel.classifyState.value?.clear()
                viewModel.changeAppClassify(3, true)
            }
        }

        // 切换app分类
        viewModel.classifyState.observe(viewLifecycleOwner) { _: Map<Int, Boolean> ->
            if (viewModel.classifyState.value?.get(3) == true) {
                // handleAction only reorders when this string equals one of the two ids it
                // compares against; otherwise nothing happens.
                handleAction(this, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 132))
            }

            if (viewModel.classifyState.value?.get(4) == true) {
                handleAction(this, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 235))
            }
        }


        // The observer does nothing; searchRunning is read directly in onResume.
        viewModel.searchRunning.observe(viewLifecycleOwner, BooleanObserver)

        loadApps()
        hasLoaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = activity
        // These lookups use the host activity's layout, not the fragment's own view. The !! throws
        // if the activity is null or an id is missing from its layout.
        searchEdit = parent?.findViewById<EditText>(R.id.search)!!
        // 宿主布局中必须存在卸载按钮
        val button = parent?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        countView = parent?.findViewById<TextView>(R.id.soft_number)!!
        sizeView = parent?.findViewById<TextView>(R.id.occupy)!!
        val sizeButton = parent?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }


    /**
     * A no-op observer, so subscribing to searchRunning has no effect on the UI.
     */
    object BooleanObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // 不做处理
        }
    }

    /**
     * Load errors are dropped. The onComplete action then never runs, so apps keeps its previous
     * value and the list is not refreshed.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // 忽略加载错误
        }
    }


    companion object {
        /**
         * Reorders the fragment's set by fileSize and pushes it to the adapter: descending for one
         * id, ascending for the other. For example, sizes 5, 20, 10 become 20, 10, 5 descending.
         * An empty set or an unmatched id leaves everything unchanged.
         */
        private fun handleAction(fragment: AppSizeFragment, id: String) {
            // 确保 selectedApps 非空，且 id 用于特定分类时才执行排序
            if (fragment.selectedApps.isNotEmpty()) {
                when (id) {
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 156) -> {
                        val sortedApps = fragment.selectedApps.sortedWith { a, b -> -a.fileSize.compareTo(b.fileSize) }
                        val filteredApps = sortedApps as MutableList<AppInfo>

                        // sortedWith returns a new list, so the set only takes the new order
                        // through clear followed by addAll.
                        fragment.selectedApps.clear()
                        fragment.selectedApps.addAll(filteredApps)

                        fragment.adapter.updateApps(fragment.selectedApps)
                    }
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 58) -> {
                        val sortedApps = fragment.selectedApps.sortedWith { a, b -> a.fileSize.compareTo(b.fileSize) }
                        val filteredApps = sortedApps as MutableList<AppInfo>

                        fragment.selectedApps.clear()
                        fragment.selectedApps.addAll(filteredApps)
                        fragment.adapter.updateApps(fragment.selectedApps)
                    }
                }
            }
        }

        /**
         * Accessors used by the inner receiver.
         */
        private fun getViewModel(instance: AppSizeFragment) = instance.viewModel
        private fun getAdapter(instance: AppSizeFragment) = instance.adapter


        /**
         * Logs a tracking event, swaps the adapter's data for the given set and installs a
         * listener whose handlers do nothing.
         */
        @JvmStatic
        fun applySelection(
            fragment: AppSizeFragment,
            selectedApps: MutableSet<AppInfo>
        ) {
            val message = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 81)
            EventTracker.track(message)
            fragment.adapter.updateApps(selectedApps) // 更新适配器的数据

            // 设置完整的 OnItemClickListener
            fragment.adapter.setListener(object : AppManagerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                }

                override fun onItemLongClick(position: Int) {
                }
            })
        }

        /**
         * Reorders the given set in place by key, using String comparison: descending for the
         * first id, ascending for the second. For example, keys b, a, c become c, b, a descending.
         * Unlike handleAction, it does not touch the adapter, so the caller must refresh it.
         */
        @JvmStatic
        fun filterSelection(
            fragment: AppSizeFragment,
            selectedApps: MutableSet<AppInfo>,
            id: String
        ) {
            if (selectedApps.isNotEmpty()) {
                when (id) {
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 249) -> {
                        val sortedApps =
                            selectedApps.sortedWith { a, b ->
                                b.key.compareTo(a.key)
                            }
                        val filteredApps = sortedApps as MutableList<AppInfo>

                        // 使用 MutableSet 操作方法更新选中的应用集合
                        selectedApps.clear()
                        selectedApps.addAll(filteredApps)
                    }


                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 91) -> {

                        val sortedApps =
                            selectedApps.sortedWith { a, b ->
                                a.key.compareTo(b.key)
                            }
                        val filteredApps = sortedApps as MutableList<AppInfo>

                        // 使用 MutableSet 操作方法更新选中的应用集合
                        selectedApps.clear()
                        selectedApps.addAll(filteredApps)
                    }
                }
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)

        return view
    }

    // 广播接收：重新加载列表，或移除对应的应用
    inner class PackageChangeReceiver : ActionReceiver() {
        /**
         * Handles two actions. The first reloads the whole list. The second drops the entry whose
         * prefixed key equals the intent's dataString and refreshes the adapters and header text.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)

            if (intent != null && intent.action == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 18)) {
                val packageName = intent.dataString
                loadApps()
            }

            if (intent != null && intent.action == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 52)) {
                val packageName = intent.dataString

                // 更新选中状态
                selectedApps.find { oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 93) + it.key == packageName }?.let { selectedApp ->
                    // 更新是否选中的状态
                    getViewModel(this@AppSizeFragment).checkedApps.put(selectedApp.key, false)
                    // Unchecking in checkedApps and recomputing the selected size happen before
                    // removal, so the adapter's selected total no longer counts the app.
                    getAdapter(this@AppSizeFragment).updateSelectedSize()
                }

                // 移除选中的应用并更新列表
                selectedApps.removeIf { oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 21) + it.key == packageName }

                // 更新适配器
                getAdapter(this@AppSizeFragment).updateApps(selectedApps)

                // Slot 2 holds the adapter stored by the apps observer, so this redraws the list
                // that was just updated.
                getViewModel(this@AppSizeFragment).adapters[2]?.notifyDataSetChanged()

                // 更新计数和大小显示
                countView.text = selectedApps.size.toString()
                // Count and size are recomputed after removal, so they match the shortened set.
                sizeView.text = Formatter.formatShortFileSize(getAppContext(), getAdapter(this@AppSizeFragment).totalSize.toLong())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        viewModel.addedApp.observe(requireActivity()) { }

        // Loads only if onActivityCreated has not already done so.
        if (!hasLoaded)
            // 加载app
            loadApps()

        // 清空搜索框
        if (viewModel.searchRunning.value == true) {
            searchEdit.setText("")
        }
    }

    override fun onStart() {
        super.onStart()

        // 广播接收
        if (::receiver.isInitialized) requireContext().unregisterReceiver(receiver)
        // The check above unregisters any earlier receiver, so repeated onStart calls leave only
        // one registered.
        receiver = PackageChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 215))
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 189))
        // Once a data scheme is added, the filter only matches intents whose data URI has that
        // scheme.
        filter.addDataScheme(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 150))
        requireContext().registerReceiver(receiver, filter)

    }
    override fun onDestroy() {
        // Requires onStart to have run; otherwise the lateinit receiver is unset and this throws.
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Loads on an IO thread behind a non-cancelable loading dialog. It fills selectedApps on the
     * main thread, then publishes a filtered set to viewModel.apps, which triggers the apps
     * observer.
     */
    @SuppressLint("CheckResult")
    fun loadApps() {
        AppLog.info(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 185),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 65)
        )
        ObservableCreate<MutableList<AppInfo>> { emitter ->
            InstalledAppRepository.load(requireContext())
            val InstalledApp: Map<String, AppInfo> = InstalledAppRepository.installedApps
            // The load is retried once if the map is still empty. If it stays empty, an empty list
            // is emitted.
            if (InstalledApp.isEmpty() == true) {
                InstalledAppRepository.load(requireContext())
            }
            val sortList = mutableListOf<AppInfo>()
            // System apps are removed here; own-package and zero-size entries are removed later,
            // in the completion action.
            val filteredApps: MutableMap<String, AppInfo> =
                InstalledApp
                    .filter { (_, appInfo) -> !appInfo.isSystemApp  }
                    .toMutableMap()
            sortList.addAll(filteredApps.values)
            emitter.onNext(sortList)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(t: Disposable) {
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog(requireContext())
                    }

                    loadingDialog?.let {
                        it.setCancelable(false)
                        it.setCanceledOnTouchOutside(false)

                        // Clearing before starting restarts the spin animation on each reload.
                        it.loadingIcon.clearAnimation()
                        it.loadingIcon.startAnimation(it.loadingAnimation)
                        it.show()
                    }

                }
            })
            .doFinally(object : Action {
                // doFinally sits above observeOn, so it may run on the IO thread; the dismiss is
                // therefore posted to the UI thread.
                override fun run() {
                    // 在主线程关闭对话框
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            loadingDialog?.dismiss()
                        }
                    })
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<MutableList<AppInfo>> {
                override fun accept(it: MutableList<AppInfo>) {
                    // Replaces the set's contents with the unfiltered list from the IO step.
                    selectedApps.clear()
                    selectedApps.addAll(it)
                }
            }, ErrorConsumer, object : Action {
                override fun run() {
                    // Publishes a new set without this app's own package and without apps whose
                    // fileSize is 0. For example, three loaded apps with one at size 0 yield a set
                    // of two.
                    getViewModel(this@AppSizeFragment).apps.value = selectedApps.filter { appInfo ->
                        appInfo.key != AppProxy.packageName &&
                                appInfo.fileSize != 0L }.toMutableSet()
                }
            })
    }

}

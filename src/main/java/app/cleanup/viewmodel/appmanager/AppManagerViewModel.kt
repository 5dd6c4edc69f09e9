/*
 * Shared state for the app manager pages, where many names are aliases of a few LiveData objects.
 * sortStates and its aliases all resolve to checkedStates, which carries two maps. Its LiveData
 * value maps option numbers to flags, and its separate packages map holds per-app checks. Indexing
 * with a String reaches packages, while the Int map is read through value.
 */
package app.cleanup.viewmodel.appmanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cleanup.appmanager.adapter.AppManagerAdapter
import app.model.AppInfo

/**
 * 应用管理各页共享的数据：应用列表、排序选项、搜索词、勾选状态
 */
class AppManagerViewModel : ViewModel() {

    // 已安装的用户应用
    val apps = MutableLiveData<MutableSet<AppInfo>>()
    val installedApps get() = apps
    val appsData get() = apps
    val selectedPackages get() = apps

    // 各页的列表适配器，按页编号
    val adapters = mutableMapOf<Int, AppManagerAdapter>()
    val recyclerAdapters get() = adapters

    // 排序选项：编号 -> 是否选中（也即 checkedStates 的 LiveData 一面）
    val sortStates get() = checkedStates
    val sortOptions get() = sortStates
    val filterFlags get() = sortStates
    val classifyState get() = sortStates

    fun changeAppClassify(key: Int, checked: Boolean) {
        // The map is edited in place and set back so observers are notified. setValue means this
        // must run on the main thread.
        sortStates.value = sortStates.value?.also { it[key] = checked }
    }

    fun setFilter(key: Int, checked: Boolean) = changeAppClassify(key, checked)

    // 搜索词
    val searchQuery = MutableLiveData<String>()
    val searchResult get() = searchQuery
    val filterEvent get() = searchQuery

    // 两种用法：页面的排序选项（LiveData：编号 -> 是否选中），列表的勾选应用（包名 -> 是否勾选）
    class CheckedStates : MutableLiveData<MutableMap<Int, Boolean>>(mutableMapOf()) {
        val packages = mutableMapOf<String, Boolean>()
        /**
         * String keys go to packages and never touch the LiveData value, so per-app checks don't
         * notify observers.
         */
        operator fun get(key: String): Boolean? = packages[key]
        operator fun set(key: String, checked: Boolean) { packages[key] = checked }
    }

    val checkedStates = CheckedStates()
    val checkedApps get() = checkedStates.packages

    // 搜索进行中；新装的应用
    val searchRunning = MutableLiveData<Boolean>()
    val addedApp = MutableLiveData<AppInfo>()

    // 勾选应用的总大小
    val sizeData = MutableLiveData<Long>()
}

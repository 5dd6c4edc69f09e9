/*
 * Two comparators ordering by lastOpened in opposite directions, and a TabOneFragment extension
 * that fetches the activity-scoped AppManagerViewModel.
 */
package app.cleanup.usefrequency

import androidx.lifecycle.ViewModelProvider
import app.cleanup.viewmodel.appmanager.AppManagerViewModel
import app.model.AppInfo

// 按最近使用排序：最近使用的在前
class PrimaryOrderComparator : Comparator<AppInfo> {
    /**
     * The arguments are swapped to reverse the natural order: lastOpened 200 sorts before 100.
     */
    override fun compare(o1: AppInfo, o2: AppInfo): Int = compareValues(o2.lastOpened, o1.lastOpened)
}

// 按最近使用排序：最久未用的在前
class SecondaryOrderComparator : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int = compareValues(o1.lastOpened, o2.lastOpened)
}

// 页面共享的数据（与宿主 Activity 的是同一个）
val TabOneFragment.viewModel: AppManagerViewModel
    get() = ViewModelProvider(requireActivity())[AppManagerViewModel::class.java]

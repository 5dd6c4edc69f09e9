/*
 * Updates the owner's count label on every emission, then marks all-selected only when the
 * selection is non-empty and matches the size of a non-null trackList. Either outcome sets
 * owner.allSelected and redraws the whole adapter.
 */
package app.cylelor.ui

import androidx.lifecycle.Observer

/**
 * LiveData 观察者，用于监听选中文件列表的变化。
 *
 * 更新计数文本，并根据选中数量与总数是否相等切换"全选"框的背景。
 *
 * @param owner 关联的 JunkExecutor 实例，用于访问视图绑定和轨道列表
 */
class SelectAllObserver(
    private val owner: JunkExecutor
) : Observer<List<*>> {
    /**
     * 业务流程：
     * 1. 更新计数文本，显示当前选中数量
     * 2. 选中数量等于总数时显示全选状态，否则显示未全选状态
     * 3. 通知适配器刷新
     */
    override fun onChanged(value: List<*>) {
        val countView = owner.binding.countView
        // The count text is rewritten for every emission, including an empty list, which shows a
        // count of 0.
        countView.text = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 223))
            .append(value.size)
            .append('个')
            .toString()
        if (value.isNotEmpty()) {
            val selectedSize = value.size
            val tracks = owner.trackList
            if (tracks != null && selectedSize == tracks.size) {
                val selectAllState = owner.binding.selectAllBox
                val selectedIcon = app.cleanup.resources.R.drawable.cleanup_box_select_all_selet
                selectAllState.setBackgroundResource(selectedIcon)
                owner.allSelected = true
                val adapter = owner.adapter
                adapter.notifyDataSetChanged()
                // Returning here skips the deselected branch below.
                return
            }
        }
        val selectAllState = owner.binding.selectAllBox
        val deselectedIcon = app.cleanup.resources.R.drawable.cleanup_box_select_all_nor
        selectAllState.setBackgroundResource(deselectedIcon)
        owner.allSelected = false
        val adapter = owner.adapter
        adapter.notifyDataSetChanged()
    }
}

/*
 * Keeps the count label, the select-all box and the adapter in step with the selected list each
 * time the list emits. The owner fragment supplies the binding, mode, items and adapter. This
 * observer writes back the owner's inSelectMode flag before asking the adapter to redraw every
 * row.
 */
package app.cylelor.ui

import androidx.lifecycle.Observer

/**
 * LiveData 观察者，用于监听媒体选择状态的变化。
 *
 * 根据当前模式更新计数文本，并根据选中数量与总数是否相等切换全选框的显示状态。
 *
 * @property owner 关联的 CyleLorFragment 实例，用于访问视图绑定、适配器和列表
 */
class CleanCountObserver(
    private val owner: CyleLorFragment
) : Observer<List<*>> {
    /**
     * 业务流程：
     * 1. 根据当前模式更新计数文本
     * 2. 选中数量等于总数时显示全选状态，否则显示未全选状态
     * 3. 通知适配器刷新
     */
    override fun onChanged(value: List<*>) {
        val mode = owner.mode
        // If mode matches neither branch, countView keeps its previous text, while the select-all
        // update below still runs.
        when (mode) {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 117) -> {
                owner.binding.countView.let {
                    // The label is a prefix, then the selected count, then a unit character; for
                    // example, three selected items give the prefix followed by 3张.
                    val text = StringBuilder()
                        .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 155))
                        .append(value.size)
                        .append('张')
                        .toString()
                    it.text = text
                }
            }
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 142) -> {
                owner.binding.countView.let {
                    val text = StringBuilder()
                        .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 24))
                        .append(value.size)
                        .append('个')
                        .toString()
                    it.text = text
                }
            }
        }
        if (value.isNotEmpty()) {
            val selectedSize = value.size
            val items = owner.items
            // Full selection needs a non-null items list of the same size, for example 5 selected
            // of 5 items. The isNotEmpty guard stops an empty selection from matching an empty
            // items list.
            if (items != null && selectedSize == items.size) {
                owner.binding.selectAllBox.let {
                    val selectedIcon = app.cleanup.resources.R.drawable.cleanup_box_select_all_selet
                    it.setBackgroundResource(selectedIcon)
                }
                owner.inSelectMode = true
                owner.adapter.notifyDataSetChanged()
                return
            }
        }
        // Reached for an empty selection, a null items list or a partial selection.
        owner.binding.selectAllBox.let {
            val deselectedIcon = app.cleanup.resources.R.drawable.cleanup_box_select_all_nor
            it.setBackgroundResource(deselectedIcon)
        }
        owner.inSelectMode = false
        owner.adapter.notifyDataSetChanged()
    }
}

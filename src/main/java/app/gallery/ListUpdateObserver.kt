/*
 * Mirrors each emitted list into the owner's allItems and then asks RecycledActivity to refresh.
 */
package app.gallery

import androidx.lifecycle.Observer

import app.gallery.recycled.RecycledActivity

class ListUpdateObserver<T> (
    private val owner: RecycledActivity
) : Observer<T> {

    /**
     * 處理列表更新事件。
     *
     * 該方法會在列表數據變化時被調用，清空現有數據並添加新數據。
     *
     * @param o 新的數據列表
     */
    override fun onChanged(o: T) {
        // The emitted value must be a List, or this cast fails.
        val list = o as List<Nothing>
        // Clearing first replaces the contents instead of appending to them.
        owner.allItems.clear()
        owner.allItems.addAll(list)
        RecycledActivity.refreshItems(owner)
    }
}

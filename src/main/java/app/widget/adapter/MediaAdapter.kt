/*
 * Registers one item delegate per data class on the MultiType adapter, with addItemBinder as a
 * second name for addBinder. setData only swaps the item list and sends no change notification, so
 * the caller has to refresh the list itself.
 */
package app.widget.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 多类型列表：按数据类型登记各自的 binder
 */
class MediaAdapter : MultiTypeAdapter() {

    fun <T> addBinder(clazz: Class<T>, binder: ItemViewDelegate<T, *>) {
        register(clazz, binder)
    }

    fun <T> addItemBinder(clazz: Class<T>, binder: ItemViewDelegate<T, *>) = addBinder(clazz, binder)

    fun setData(data: List<Any>) {
        items = data
    }
}

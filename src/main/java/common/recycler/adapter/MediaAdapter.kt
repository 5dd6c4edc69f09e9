package common.recycler.adapter

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A list adapter with one item binder per item class. */
class MediaAdapter : MultiTypeAdapter() {

    fun <T : Any> addDelegate(clazz: KClass<T>, delegate: ItemViewBinder<T, *>) = register(clazz.java, delegate)

    @JvmName("setItemList")
    fun setItems(list: List<Any>) {
        items = list
    }
}

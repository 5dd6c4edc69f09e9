/*
 * Replaces the whole list at once: a null list becomes empty, null entries are dropped, and a full
 * data-set refresh follows.
 */
package base.kit.adapter

import android.annotation.SuppressLint
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 多类型列表的适配器：整表替换数据
 */
class BindingTypeAdapter : MultiTypeAdapter() {

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(list: List<Any?>?) {
        items = list.orEmpty().filterNotNull()
        notifyDataSetChanged()
    }

    /**
     * The JVM name replaceItems avoids a clash with the items property setter, which erases to the
     * same setItems(List) signature.
     */
    @JvmName("replaceItems")
    fun setItems(list: List<Any?>?) = submitItems(list)
}

package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * Base MultiType item binder that only holds optional click and long-click listeners. Nothing here
 * invokes them, so subclasses have to connect them to their views.
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    /**
     * 单击事件
     */
    var clickListener: OnItemClickListener<T>? = null

    /**
     * 长单击事件
     */
    var longClickListener: OnItemLongClickListener<T>? = null

    /**
     * 点击事件接口定义
     */
    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    /**
     * 长按事件接口定义
     */
    fun interface OnItemLongClickListener<T> {
        /**
         * The Boolean result reports whether the long press was consumed.
         */
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }

}

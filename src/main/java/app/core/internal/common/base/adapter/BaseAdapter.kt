/*
 * Adapter base that stores the given list, with null replaced by an empty one; getItem returns
 * null for positions outside the list.
 */
package app.core.internal.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** 列表数据的 RecyclerView 适配器 */
abstract class BaseAdapter<VH : BaseViewHolder, T>(context: Context, list: List<T>?) : RecyclerView.Adapter<VH>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items: List<T> = list ?: emptyList()

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}

/*
 * Adapter base holding a nullable list. A null list counts as empty, and getItem returns null for
 * out-of-range positions instead of throwing.
 */
package app.core.internal.base.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器基类：持有数据列表与 LayoutInflater
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, private val dataList: List<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = dataList?.getOrNull(position)

    override fun getItemCount(): Int = dataList?.size ?: 0
}

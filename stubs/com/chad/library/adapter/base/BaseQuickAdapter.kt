// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (JitPack only, not served here): only the members the app calls.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter that inflates one item layout and hands each item with its holder to [convert]. */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    val data: MutableList<T> = ArrayList()
) : RecyclerView.Adapter<VH>() {

    lateinit var context: Context
        private set

    val childClickViewIds = LinkedHashSet<Int>()

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    protected abstract fun convert(holder: VH, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        return BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])

    override fun getItemCount() = data.size
}

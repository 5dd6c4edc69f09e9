/*
 * Lists lottery stages as plain TextViews that show progress over target, for example 3/10. A
 * click passes this adapter, the clicked view and the position to the registered callback.
 */
package com.mc.cpyr.module_lottery.mvvm.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lottery.model.LotteryInfo

/**
 * 转盘阶段奖励：每格显示进度，点击交给 setOnItemClickListener 的回调
 */
class StageAdapter(private val stages: List<LotteryInfo.Stage>) : RecyclerView.Adapter<StageAdapter.StageHolder>() {

    class StageHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private var listener: ((StageAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (StageAdapter, View, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StageHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: StageHolder, position: Int) {
        val stage = stages[position]
        holder.textView.text = "${stage.progress}/${stage.target}"
        // The position is read at click time through bindingAdapterPosition, so it follows moves
        // and is NO_POSITION (-1) if the holder has been removed.
        holder.textView.setOnClickListener { listener?.invoke(this, it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = stages.size
}

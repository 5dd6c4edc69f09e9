/*
 * Turns each QueryHolder into a clickable row in a multitype list. onCreateViewHolder inflates the
 * row, onBindViewHolder hands the item to the holder, and a click passes the bound item back to
 * the callback given at construction.
 */
package app.search.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.KeyItemBinding
import app.media.track.ResultCallback
import base.kit.adapter.BindingViewHolder
import com.drakeet.multitype.ItemViewBinder

/**
 * 搜索词列表
 **/
internal class KeyAdapter(private val onItemClick: ResultCallback<QueryHolder>) : ItemViewBinder<QueryHolder, KeyAdapter.KeyViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KeyViewHolder {
        return KeyViewHolder(
            KeyItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: KeyViewHolder, item: QueryHolder) {
        holder.bind(item, getPosition(holder))
    }

    internal inner class KeyViewHolder(binding: KeyItemBinding) : BindingViewHolder<KeyItemBinding>(binding), View.OnClickListener {
        override fun bind(data : Any, position : Int) {
            // The cast fails for anything but a QueryHolder. The holder is only created by this
            // binder, which is typed to QueryHolder.
            binding.item = data as QueryHolder
            binding.keyView.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // Reads the item back from the binding, so a click before any bind passes nothing to
            // the callback.
            binding.item?.also { id -> onItemClick.accept(id) }
        }
    }
}

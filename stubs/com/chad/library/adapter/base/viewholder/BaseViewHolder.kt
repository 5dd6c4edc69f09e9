// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (JitPack only, not served here): only the members the app calls.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A holder whose setters find the child view by id and return the holder. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setText(viewId: Int, value: CharSequence?) = apply { itemView.findViewById<TextView>(viewId).text = value }

    fun setBackgroundResource(viewId: Int, backgroundRes: Int) = apply { itemView.findViewById<View>(viewId).setBackgroundResource(backgroundRes) }

    fun setEnabled(viewId: Int, enabled: Boolean) = apply { itemView.findViewById<View>(viewId).isEnabled = enabled }

    fun setImageResource(viewId: Int, imageResId: Int) = apply { itemView.findViewById<ImageView>(viewId).setImageResource(imageResId) }
}

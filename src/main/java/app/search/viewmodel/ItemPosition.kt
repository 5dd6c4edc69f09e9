package app.search.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/**
 * 列表项在适配器中的位置（MultiType 4.3 不再提供 getPosition）
 */
internal fun ItemViewDelegate<*, *>.getPosition(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition

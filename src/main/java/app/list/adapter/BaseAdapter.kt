package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list row binder of the feed: any item, any holder. */
abstract class BaseAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>()

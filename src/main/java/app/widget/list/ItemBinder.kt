package app.widget.list

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list item binder over untyped items. */
abstract class ItemBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>()

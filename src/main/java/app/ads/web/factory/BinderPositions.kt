package app.ads.web.factory

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/** The row's position in the adapter, or -1 ([RecyclerView.NO_POSITION]) once it is gone. */
fun ItemViewDelegate<*, *>.getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition

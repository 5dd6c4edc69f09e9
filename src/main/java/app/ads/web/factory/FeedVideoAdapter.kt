/*
 * Binds CardModel items into a single-image video feed row for a RecyclerView list built on
 * BaseAdapter. onCreateViewHolder inflates the row and wraps it in VideoViewHolder, which looks up
 * its views once. onBindViewHolder then fills the title, source and date text from the model,
 * binds the first action to the image and attaches the holder's ViewTextScaler. The holder keeps
 * the bound model in its item field, and the row's click handler reads it back to pass the model
 * and the clicked view to the ItemClickListener.
 */
package app.ads.web.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.network.CardModel
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import net.qiandroiddk.rufctssonar.R.id as ResourceIds
import app.textscale.fragment.ViewTextScaler
import app.list.adapter.BaseAdapter

class FeedVideoAdapter(val clickListener: ItemClickListener) : BaseAdapter() {
    /**
     * Each holder builds its own ViewTextScaler, so that state belongs to one recycled row rather
     * than to the whole list.
     */
    inner class VideoViewHolder(view: View) : BaseViewHolder2(view) {
        val titleView = view.findViewById<TextView>(ResourceIds.title)
        val fromView = view.findViewById<TextView>(ResourceIds.from)
        val dateView = view.findViewById<TextView>(ResourceIds.date)
        val imageView = view.findViewById<ImageView>(ResourceIds.image1)
        val tracker = ViewTextScaler()
        init {
            // The listener is set once per holder but reads item at click time, so it reports the
            // model from the latest bind. A click before any bind, or on an item that is not a
            // CardModel, does nothing.
            view.setOnClickListener { itemView ->
                (item as? CardModel)?.let {
                    clickListener.onItemClick(it, itemView)
                }
            }
        }
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as VideoViewHolder).apply {
            // The casts are unchecked, so this adapter must only be given VideoViewHolder and
            // CardModel, or it throws ClassCastException.
            val model = item as CardModel
            // Skip holders without a valid adapter position.
            val position = getPosition(holder).takeIf { it != -1 } ?: return
            model.bind(holder.itemView)
            this.item = model
            titleView.text = model.hint
            fromView.text = model.summary
            dateView.text = model.label
            val imageList = model.actions
            val imageView1 = imageView
            imageView1.visibility = View.VISIBLE
            // Only the first action is bound to the single image view, and any further actions are
            // ignored. When there are no actions, this bind attaches no scaler.
            if (imageList.isNotEmpty()) {
                imageList[0].let {
                    it.bind(imageView1)
                    tracker.attachTo(itemView)
                }
            }
        }
    }
}

/*
 * Binds CardModel rows into an image-style list item and reports row taps to the
 * ItemClickListener. ImageHolder looks up the title, source, date and image views once, and
 * onBindViewHolder refills them on each bind. The holder does not resize the image, so the image
 * keeps the size set in the inflated layout.
 */
package app.ads.web.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.network.AppIds
import app.ads.network.CardModel
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.textscale.fragment.ViewTextScaler
import app.list.adapter.BaseAdapter as AdBaseAdapter
import codec.bytes.ByteStringDecoder

/**
 * 图片卡片列表适配器
 */
class FeedImageAdapter(val listener: ItemClickListener) : AdBaseAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_image, parent, false)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val vh = holder as ImageHolder
        val item = data as CardModel
        
        val index = getPosition(vh)
        // Skips the bind entirely when getPosition yields NO_POSITION.
        if (index == RecyclerView.NO_POSITION) return

        item.bind(holder.itemView)
        // Saved so the click handler in init reports the model from the latest bind.
        vh.item = item
        vh.titleView.text = item.hint
        vh.fromView.text = item.summary
        // The date text comes from ByteStringDecoder, not from the model.
        vh.dateView.text = ByteStringDecoder.decode(byteArrayOf(), 166)
        
        val binders = item.actions
        vh.imageView.visibility = View.VISIBLE
        // Only the first action is bound to the image, and with no actions the tracker is not
        // attached.
        if (binders.isNotEmpty()) {
            binders.get(0).bind(vh.imageView)
            vh.tracker.attachTo(vh.itemView)
        }
    }

    /**
     * 内部类：负责管理 Item 中的图片渲染
     */
    inner class ImageHolder(view: View) : BaseViewHolder2(view) {
        val titleView: TextView = view.findViewById(AppIds.title)
        val fromView: TextView = view.findViewById(AppIds.from)
        val dateView: TextView = view.findViewById(AppIds.date)
        val imageView: ImageView = view.findViewById(AppIds.image1)
        val tracker = ViewTextScaler()

        init {
            view.setOnClickListener {
                // A tap is dropped unless item holds a CardModel.
                val item = item as? CardModel ?: return@setOnClickListener
                listener.onItemClick(item, it)
            }
        }
    }
}

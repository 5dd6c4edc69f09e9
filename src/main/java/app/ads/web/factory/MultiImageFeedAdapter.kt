/*
 * Binds CardModel items into a three-image feed row for a RecyclerView list built on BaseAdapter.
 * MultiImageViewHolder looks up the title, source, date and three image views once. It also sets a
 * click handler that passes the bound model to the ItemClickListener, and it sizes the images'
 * shared parent from the screen width. onBindViewHolder fills the text, binds up to three of the
 * model's actions to the image slots in order, and attaches the holder's ViewTextScaler.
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
import app.platform.ui.display.util.screen.AdConfig
import app.list.adapter.BaseAdapter
import kotlin.math.roundToInt

class MultiImageFeedAdapter(val clickListener: ItemClickListener) : BaseAdapter() {
    inner class MultiImageViewHolder(view: View) : BaseViewHolder2(view) {
        val titleView = view.findViewById<TextView>(ResourceIds.title)
        val fromView = view.findViewById<TextView>(ResourceIds.from)
        val dateView = view.findViewById<TextView>(ResourceIds.date)
        val imageViews = arrayOf(
            view.findViewById<ImageView>(ResourceIds.image1),
            view.findViewById<ImageView>(ResourceIds.image2),
            view.findViewById<ImageView>(ResourceIds.image3)
        )

        val tracker = ViewTextScaler()

        init {
            view.setOnClickListener { itemView ->
                (item as? CardModel)?.let {
                    clickListener.onItemClick(it, itemView)
                }
            }

            // Fit three images with margins across the screen width; height follows a 1.4 ratio.
            val parent1 = imageViews[0].parent as ViewGroup
            // Only the height is changed. It comes from a width equal to the screen width minus
            // 2×12dp and 2×4dp, split three ways. For example, at density 2 on a 1080px screen:
            // dp4p is 16 and dp12p is 48, so w = (1080-48-16)/3 ≈ 338.67, which rounds to 339, and
            // h = 339/1.4 ≈ 242.1, which rounds to 242. If the parent of the first image has no
            // layout params yet, no height is set.
            parent1.layoutParams?.let { layoutParams ->
                val screenW = AdConfig.screenWidth()
                val dp4p = view.context.resources.displayMetrics.density * 4 * 2
                val dp12p = (view.context.resources.displayMetrics.density * 12 * 2).toInt()
                val w = ((screenW - dp12p - dp4p) / 3f).roundToInt()
                val h = (w / 1.4f).roundToInt()
                layoutParams.height = h
                // Assigning the params back, rather than only changing them, makes the view
                // request a new layout with the new height.
                parent1.layoutParams = layoutParams
            }
        }
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_3, parent, false)
        return MultiImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as MultiImageViewHolder).apply {
            // The casts are unchecked, so only MultiImageViewHolder and CardModel may reach this
            // method.
            val model = item as CardModel
            // Skip holders without a valid adapter position.
            val position = getPosition(holder).takeIf { it != -1 } ?: return
            model.bind(holder.itemView)
            this.item = model
            titleView.text = model.hint
            fromView.text = model.summary
            dateView.text = model.label
            val imageList = model.actions
            // An empty actions list makes lastIndex -1, so the range is empty and all three slots
            // are hidden. With two actions, slots one and two are shown and the third is set to
            // INVISIBLE, which keeps its space so the row keeps its height. Actions past the third
            // are ignored.
            imageViews.forEachIndexed { index, imageView ->
                when (index) {
                    in 0..imageList.lastIndex -> {
                        imageView.visibility = View.VISIBLE
                        imageList[index].bind(imageView)
                    }
                    else -> {
                        imageView.visibility = View.INVISIBLE
                    }

                }
            }

            // Unlike the single-image adapter, this attaches the scaler on every bind, whatever
            // the number of actions.
            tracker.attachTo(itemView)
        }
    }
}

/*
 * Renders ViewState items as news rows with a badge, a name and a strip of three images taken from
 * the item's tags. onCreateViewHolder inflates the row layout, and ViewHolder.bindData casts both
 * the data and the binding to fill the views. After that it passes a per-holder ViewBundle to the
 * item's optional bundleRef.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.list.BindingAdapter
import app.image.loader.ImageLoader
import app.news.lockscreen.R
import app.news.lockscreen.binding.NewsImageBinding
import app.view.state.ViewBundle
import app.view.state.ViewState

/**
 * itemId is read by every ViewHolder of this adapter as the first argument of its ViewBundle.
 */
class NewsImageAdapter(val itemId: String) : BindingAdapter<ViewState>() {

    override fun onCreateViewHolder(mInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.news_item_news_image3, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BindingAdapter.BindingViewHolder<Any, ViewDataBinding>(itemView) {

        /**
         * The bundle is built on the first bindData and then reused, so bundleRef always gets the
         * same instance for this holder, listing badge, name and image container in that order.
         */
        private val lazyItem = lazy {
            ViewBundle(this@NewsImageAdapter.itemId, itemView.rootView, arrayListOf(
                    (binding as NewsImageBinding).badgeView,
                    (binding as NewsImageBinding).nameView,
                    (binding as NewsImageBinding).imageContainer
            ), arrayListOf())
        }

        override fun bindData(data: Any) {
            val item = data as ViewState

            (binding as NewsImageBinding).badgeView.text = item.badge
            (binding as NewsImageBinding).nameView.text = item.name

            val tags = item.tags
            // A null or empty tag list hides the whole image container; otherwise the container is
            // shown again, since a recycled holder may have hidden it.
            if (tags.isNullOrEmpty()) {
                (binding as NewsImageBinding).imageContainer.visibility = View.GONE
            } else {
                (binding as NewsImageBinding).imageContainer.visibility = View.VISIBLE

                // Tags are mapped by position: the first goes to image1, the second to image2, the
                // third to image3.
                ImageLoader.getInstance().loadImageSimple((binding as NewsImageBinding).image1, tags[0])
                ImageLoader.getInstance().loadImageSimple((binding as NewsImageBinding).image2, tags[1])
                ImageLoader.getInstance().loadImageSimple((binding as NewsImageBinding).image3, tags[2])
            }

            // This runs after all views are filled, and only when the item carries a bundleRef.
            item.bundleRef?.accept(lazyItem.value)
        }
    }
}

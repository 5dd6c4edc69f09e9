/*
 * Renders ViewState items as news video rows with a badge, a name and one thumbnail image.
 * onCreateViewHolder inflates the row layout, and ViewHolder.bindData casts the data and binding
 * to fill them. It then hands a reused per-holder ViewBundle to the item's optional bundleRef.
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
import app.news.lockscreen.binding.NewsVideoBinding
import app.view.state.ViewBundle
import app.view.state.ViewState

class NewsVideoAdapter(val itemId: String) : BindingAdapter<ViewState>() {

    override fun onCreateViewHolder(mInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.news_item_news_video, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BindingAdapter.BindingViewHolder<Any, ViewDataBinding>(itemView) {

        private val lazyItem = lazy {
            // The views are listed as badge, thumbnail, then name, which differs from the order
            // NewsImageAdapter uses.
            ViewBundle(this@NewsVideoAdapter.itemId, itemView.rootView, arrayListOf(
                    (binding as NewsVideoBinding).badgeView,
                    (binding as NewsVideoBinding).thumbnail,
                    (binding as NewsVideoBinding).nameView
            ), arrayListOf())
        }

        override fun bindData(data: Any) {
            val item = data as ViewState

            (binding as NewsVideoBinding).badgeView.text = item.badge
            (binding as NewsVideoBinding).nameView.text = item.name

            val tags = item.tags
            // Only the first tag is used as the thumbnail; with null or empty tags the load still
            // runs with an empty string.
            val thumbnail = if (tags.isNullOrEmpty()) "" else tags[0]
            ImageLoader.getInstance().loadImageSimple((binding as NewsVideoBinding).thumbnail, thumbnail)

            // This is called after the text and thumbnail are set, and is skipped when bundleRef
            // is null.
            item.bundleRef?.accept(lazyItem.value)
        }
    }
}

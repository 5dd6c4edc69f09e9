/*
 * Inflates the news_item_news_list row and fills it from a ViewState: badge and name text, and the
 * first tag as the image source. The item's bundleRef then receives a ViewBundle that groups the
 * row's three views under the placement id.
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
import app.news.lockscreen.binding.NewsListBinding
import app.view.state.ViewBundle
import app.view.state.ViewState

/** 一到两张图的新闻条目：标题、来源和第一张图 */
class NewsListAdapter(private val placementId: String) : BindingAdapter<ViewState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.news_item_news_list, parent, false))
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder<Any, ViewDataBinding>(itemView) {

        /**
         * Built on first use and then reused for every item this holder binds, so all items bound
         * to one holder receive the same ViewBundle instance.
         */
        private val content by lazy {
            ViewBundle(placementId, itemView.rootView, arrayListOf<View>(
                (binding as NewsListBinding).badgeView,
                (binding as NewsListBinding).nameView,
                (binding as NewsListBinding).image1
            ), ArrayList())
        }

        override fun bindData(data: Any) {
            val item = data as ViewState
            (binding as NewsListBinding).badgeView.text = item.badge
            (binding as NewsListBinding).nameView.text = item.name
            ImageLoader.getInstance().loadImageSimple((binding as NewsListBinding).image1, item.tags?.firstOrNull() ?: "")
            // With a null bundleRef the safe call skips evaluating content, so the bundle is never
            // built for items without one.
            item.bundleRef?.accept(content)
        }
    }
}

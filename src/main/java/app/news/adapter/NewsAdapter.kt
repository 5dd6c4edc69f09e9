/*
 * Binds plain news rows in a list. The adapter inflates the news item layout, and each holder
 * copies a ViewState's badge, url and name into its title, subtitle and source text views. It then
 * gives the state's bundleRef callback a ViewBundle of those three views. The bundle is built on
 * the first bind and kept for later binds.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.list.BindingAdapter
import app.news.lockscreen.R
import app.news.lockscreen.databinding.NewsItemBinding
import app.view.state.ViewBundle
import app.view.state.ViewState

class NewsAdapter(private val placementId: String) : BindingAdapter<ViewState>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news, parent, false)
        return NewsViewHolder(view)
    }

    inner class NewsViewHolder(item: View) : BindingViewHolder<Any, ViewDataBinding>(item) {

        // Built once from this item's views and handed to the item's callback
        val content by lazy {
            // Unlike the ad row, the second view list is empty, so this bundle carries no sponsor
            // view.
            ViewBundle(
                placementId,
                item.rootView,
                arrayListOf<View>(
                    (binding as NewsItemBinding).title,
                    (binding as NewsItemBinding).subtitle,
                    (binding as NewsItemBinding).source
                ),
                ArrayList()
            )
        }

        override fun bindData(data: Any) {
            (data as ViewState).let {
                (binding as NewsItemBinding).title.text = it.badge
                (binding as NewsItemBinding).subtitle.text = it.url
                (binding as NewsItemBinding).source.text = it.name
                // This is called after all three texts are set, and a null bundleRef simply skips
                // the handoff.
                it.bundleRef?.accept(content)
            }
        }
    }
}

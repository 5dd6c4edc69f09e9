/*
 * Binds ad rows in a list. The adapter inflates the news ad layout, and each holder fills the
 * title, image, body, icon and button from a ViewState. After filling them, the holder passes a
 * ViewBundle of its views to the state's bundleRef callback. The bundle is built on the first bind
 * and then reused for every later bind of the same holder.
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
import app.news.lockscreen.databinding.NewsAdBinding
import app.view.state.ViewBundle
import app.view.state.ViewState

class NewsAdAdapter(private val placementId: String) : BindingAdapter<ViewState>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_ad, parent, false)
        return NewsAdViewHolder(view)
    }

    inner class NewsAdViewHolder(item: View) : BindingViewHolder<Any, ViewDataBinding>(item) {

        // Built once from this item's views and handed to the item's callback
        val content by lazy {
            ViewBundle(
                placementId,
                item.rootView,
                arrayListOf<View>(
                    (binding as NewsAdBinding).title,
                    (binding as NewsAdBinding).image,
                    (binding as NewsAdBinding).body,
                    (binding as NewsAdBinding).icon,
                    (binding as NewsAdBinding).cta
                ),
                arrayListOf<View>(
                    (binding as NewsAdBinding).sponsor
                )
            )
        }

        override fun bindData(data: Any) {
            (data as ViewState).let {
                // A null or empty badge hides the title with GONE, so it takes no space. Any other
                // badge shows the title with the badge as its text.
                if (!it.badge.isNullOrEmpty()) {
                    (binding as NewsAdBinding).title.visibility = View.VISIBLE
                    (binding as NewsAdBinding).title.text = it.badge
                } else {
                    (binding as NewsAdBinding).title.visibility = View.GONE
                }

                // Only the first tag is used as the image URL. For example, tags ["a", "b"] load
                // "a", while null or empty tags load "".
                val url = it.tags?.let { if (it.isNotEmpty()) it[0] else "" } ?: ""
                ImageLoader.getInstance().loadImageSimple((binding as NewsAdBinding).image, url)

                // The icon field supplies the body text, and the code field below supplies the
                // icon image. A null icon falls back to the text this call returns.
                val body = it.icon ?: o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 170)
                (binding as NewsAdBinding).body.text = body

                // The button label is one of two fixed texts, chosen only by the enabled flag.
                val cta = (if (it.enabled) oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 121)
                else oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 245))
                (binding as NewsAdBinding).cta.text = cta

                ImageLoader.getInstance()
                    .loadImageSimple((binding as NewsAdBinding).icon, it.code ?: "")

                // This step runs last, so the callback gets views that already hold this item's
                // data. A null bundleRef skips it.
                it.bundleRef?.accept(content)
            }
        }
    }
}

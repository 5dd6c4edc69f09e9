/*
 * Shows one channel's news in a RecyclerView whose MultiTypeAdapter reads the items list.
 * onViewCreated loads page 1, and the scroll listener loads page + 1 each time the list reaches
 * its end. load lets only one request run at a time through the loading flag and appends each
 * non-empty page. When page 1 fails while nothing is shown and a channel is set, the channel's
 * cache fills the list.
 */
package app.news.multi.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.news.adapter.NewsAdAdapter
import app.news.adapter.NewsAdapter
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsListAdapter
import app.news.adapter.NewsVideoAdapter
import app.news.manager.NewsLoadManager
import app.news.multi.ui.NewsMultiViewModel
import app.news.multi.ui.NewsMultiViewModelFactory
import app.view.state.StringPair
import app.view.state.ViewState
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.launch
import news.sdk.init.NewsTypeResolver
import kotlin.reflect.KClass

/**
 * 多 tab 新闻页的一页：一个频道的新闻列表。取第一页（并由 [NewsLoadManager] 写入缓存），滑到底时取下一页；
 * 第一页取不到时显示该频道缓存的列表。
 */
class AdLoaderApi : Fragment() {

    object Factory {
        fun create(tab: StringPair?): Fragment = AdLoaderApi().apply {
            arguments = Bundle().apply { putParcelable(KEY_TAB, tab) }
        }
    }

    /**
     * The adapter reads this same list, so each change here needs a notify call to reach the
     * screen.
     */
    val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Last page that came back with data; it stays 0 until then, so a scroll to the bottom before
     * any data asks for page 1.
     */
    private var page = 0
    private var loading = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 条目回调按多 tab 页的地址查找
        val url = ViewModelProvider(requireActivity(), NewsMultiViewModelFactory())[NewsMultiViewModel::class.java].url
        adapter.register(ViewState::class).to(
            NewsAdapter(url), NewsListAdapter(url), NewsImageAdapter(url), NewsVideoAdapter(url), NewsAdAdapter(url)
        ).withKotlinClassLinker { position, item ->
            NewsTypeResolver(position, item) as KClass<out ItemViewDelegate<ViewState, *>>
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@AdLoaderApi.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!recyclerView.canScrollVertically(1)) load(page + 1)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load(1)
    }

    fun load(next: Int) {
        if (loading) return
        loading = true
        val category = arguments?.getParcelable<StringPair>(KEY_TAB)?.second
        // The job is tied to the view lifecycle, so it is cancelled when the view is destroyed,
        // and invokeOnCompletion clears loading on success, failure or cancellation alike.
        viewLifecycleOwner.lifecycleScope.launch {
            val manager = NewsLoadManager.instance
            val result = manager.loadNews(category, next)
            val list = result.value
            // An empty list counts as failure and page stays put, so the next scroll to the bottom
            // repeats the request: with page 2 shown and load(3) empty, the next try is load(3)
            // again.
            if (result.isSuccess && !list.isNullOrEmpty()) {
                if (next == 1) items.clear()
                items.addAll(list)
                page = next
                adapter.notifyDataSetChanged()
            } else if (next == 1 && items.isEmpty() && category != null) {
                // Cached items leave page at 0, so the next bottom scroll calls load(1), whose
                // success clears them.
                val cached = manager.getDataSource().loadCachedNews(category)
                if (!cached.isNullOrEmpty()) {
                    items.addAll(cached)
                    adapter.notifyDataSetChanged()
                }
            }
        }.invokeOnCompletion { loading = false }
    }

    companion object {
        const val KEY_TAB = "tab"
    }
}

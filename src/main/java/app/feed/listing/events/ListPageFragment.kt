/*
 * createViewModel gives this page its own fragment-scoped AdStateTracker, and initData hands it
 * the category from the arguments. initView wires pull-to-refresh, load-more and the empty view's
 * click. initObserver follows listData and moreData with the view lifecycle, then starts the first
 * load.
 */
package app.feed.listing.events

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ApiViewModel
import app.base.list.UntypedBindingFragment as BindingFragment
import app.client.ui.feed.binding.ListPageBinding
import app.news.R
import oooo0000.OOOO0O0.o00o0o00.ooO00.o0OOoOo0.OOOO0O0 as LoadMoreAdapter

/** The feed list page: a pull-to-refresh list of the feed of one category (none: the hot feed). */
class ListPageFragment : BindingFragment() {

    val pagerAdapter by lazy { LoadMoreAdapter() }

    /**
     * This one is activity-scoped, so it is a different AdStateTracker from the page's own, which
     * createViewModel scopes to the fragment.
     */
    val sharedViewModel by lazy { ViewModelProvider(requireActivity())[AdStateTracker::class.java] }

    override fun getLayoutId(): Int = R.layout.news_fragment_list_page

    override fun createViewModel(): ApiViewModel = ViewModelProvider(this)[AdStateTracker::class.java]

    override fun initData() {
        (viewModel as AdStateTracker).category = arguments?.getString(KEY_CATEGORY)
    }

    override fun initView() {
        val pageBinding = binding as ListPageBinding
        pageBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        pageBinding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        pageBinding.refreshLayout.setOnLoadMoreListener(FragmentHolder(this))
        pageBinding.emptyLayout.emptyView.setOnClickListener(ReloadClickListener(this))
    }

    override fun initObserver() {
        val model = viewModel as AdStateTracker
        model.listData.observe(viewLifecycleOwner, ListDataObserver(this))
        model.moreData.observe(viewLifecycleOwner, LoadMoreObserver(this))
        refresh()
    }

    /**
     * Hides the empty view and shows the spinner before the model reloads, so each refresh starts
     * again from page one.
     */
    fun refresh() {
        (binding as ListPageBinding).emptyLayout.emptyView.visibility = View.GONE
        (binding as ListPageBinding).refreshLayout.isRefreshing = true
        (viewModel as AdStateTracker).refresh()
    }

    companion object {
        private const val KEY_CATEGORY = "category"

        fun newInstance(category: String?): ListPageFragment {
            val fragment = ListPageFragment()
            // The category is kept in the arguments, so it survives the fragment being recreated
            // and is read back in initData.
            fragment.arguments = Bundle().apply { putString(KEY_CATEGORY, category) }
            return fragment
        }
    }
}

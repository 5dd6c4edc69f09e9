/*
 * Shows a tabbed news screen in which a TabLayout moves a ViewPager whose pages are built from a
 * list of StringPair tabs. initData copies the url and type arguments into the activity-scoped
 * NewsMultiViewModel, looks up settings for the url and calls requestTabs. requestTabs loads the
 * tabs from the cache or the api inside the view model's launch block and stores the result in
 * pages. initObserver gives non-empty page data to the shared adapter and attaches it to the
 * pager, and a TabsObserver watches pages as well. The settings object gets onCreate, onResume and
 * onDestroy calls from this fragment's lifecycle.
 */
package app.news.multi.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.ApiViewModel
import app.base.list.UntypedBindingFragment as BindingFragment
import app.core.concat.StringConcat
import app.core.text.StringDecoder
import app.log.fragment.ComponentRegistry
import app.log.LogHelper
import app.view.state.StringPair
import app.media.track.KeyValuePair as ApiResult
import app.news.R
import app.news.databinding.ImageTextTemplateBinding
import app.news.manager.NewsCacheManager
import app.news.manager.NewsLoadManager
import app.news.multi.list.AdLoaderApi
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import vendor.text.TextDecoder

class NewsMultiFragment() : BindingFragment() {

    companion object {
        @JvmField
        val companion = this

        init {
            // Decoded when the class loads; the results are not kept.
            StringDecoder.decode(byteArrayOf(), 243)
            StringDecoder.decode(byteArrayOf(), 12)
            TextDecoder.decode(byteArrayOf(), 254)
        }

    }

    /**
     * Moves the pager to the selected tab's position and ignores null tabs; reselecting or
     * unselecting a tab does nothing.
     */
    class TabPageChangeListener(val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Passing 1 as the behavior keeps only the current page fragment resumed.
     */
    class TabPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, 1) {

        @JvmField
        var items: List<StringPair>? = null

        /**
         * Each page fragment comes from AdLoaderApi.Factory with the tab pair at that position, or
         * with null while items is unset.
         */
        override fun getItem(position: Int): Fragment {
            return AdLoaderApi.Factory.create(
                items?.get(position)
            )
        }

        /**
         * With items null the count is 0, so the pager shows no pages.
         */
        override fun getCount(): Int {
            return items?.size ?: 0
        }

    }

    /**
     * Created lazily so childFragmentManager is read only after the fragment is attached, and one
     * adapter is reused for every pages update.
     */
    val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    /**
     * Scoped to the activity, so fragments in the same activity share one NewsMultiViewModel with
     * its type, url and settings.
     */
    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(requireActivity(), NewsMultiViewModelFactory())[NewsMultiViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_news_multi
    }

    override fun initData() {
        // Missing arguments fall back to an empty url and type 0.
        val url = arguments?.getString(StringDecoder.decode(byteArrayOf(), 64), "") ?: ""
        val type = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 158)) ?: 0
        val newsViewModel = viewModel as NewsMultiViewModel
        val tag = TextDecoder.decode(byteArrayOf(), 154)
        val builder = StringBuilder()
        StringConcat.appendDecoded(byteArrayOf(), 174, builder, url)
        LogHelper.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 245)).append(type).toString())
        newsViewModel.type = type
        newsViewModel.url = url
        // settings may be null, and the safe calls here, in onResume and in onDestroyView then do
        // nothing.
        newsViewModel.settings = ComponentRegistry.instance.lookup(url)
        (viewModel as NewsMultiViewModel).settings?.onCreate()
        requestTabs()
    }

    override fun initView() {
        val tabLayout = (binding as ImageTextTemplateBinding).tab
        val viewPager = (binding as ImageTextTemplateBinding).viewPager
        tabLayout.addOnTabSelectedListener(TabPageChangeListener(viewPager))
        (binding as ImageTextTemplateBinding).tab.setupWithViewPager((binding as ImageTextTemplateBinding).viewPager)
        (binding as ImageTextTemplateBinding).errView.errView.setOnClickListener {
            requestTabs()
        }
    }

    override fun initObserver() {
        (viewModel as NewsMultiViewModel).pages.observe(viewLifecycleOwner) {
            // A null or empty result keeps the previous items, but the adapter is still set on the
            // pager again.
            if (!it.data.isNullOrEmpty()) pagerAdapter.items = it.data
            (binding as ImageTextTemplateBinding).viewPager.adapter = pagerAdapter
        }
        (viewModel as NewsMultiViewModel).pages.observe(viewLifecycleOwner, TabsObserver(this))
    }

    fun requestTabs() {
        // Logs the request, then shows the progress bar and hides the error view while the tabs
        // load.
        LogHelper.i(StringDecoder.decode(byteArrayOf(), 64), TextDecoder.decode(byteArrayOf(), 33) + this)
        (binding as ImageTextTemplateBinding).progress.visibility = View.VISIBLE
        (binding as ImageTextTemplateBinding).errView.errView.visibility = View.GONE
        val newsViewModel = viewModel as NewsMultiViewModel
        newsViewModel.launch {
            val type = newsViewModel.type
            // Serves the cached tab list while it is current, otherwise loads the tabs from the api.
            val result = if (NewsCacheManager.instance.tabVersion == NewsLoadManager.instance.currentVersion()) {
                // Only type 0 reads the cache, and only when its tabList is non-empty, so type 2
                // with a current version still calls getTabs(2).
                if (type == 0) {
                    val tabList = NewsCacheManager.instance.tabList
                    if (!tabList.isNullOrEmpty()) {
                        // Wraps the cached tabList in an ApiResult with first value 0, so the
                        // observers handle it the same way as an api response.
                        ApiResult(0, StringDecoder.decode(byteArrayOf(), 158), tabList)
                    } else {
                        NewsLoadManager.instance.api.getTabs(type)
                    }
                } else {
                    NewsLoadManager.instance.api.getTabs(type)
                }
            } else {
                NewsLoadManager.instance.api.getTabs(type)
            }
            // Setting pages notifies both observers registered in initObserver.
            newsViewModel.pages.value = result
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as NewsMultiViewModel).settings?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as NewsMultiViewModel).settings?.onDestroy()
    }
}

/*
 * Shows a news list screen: initData reads a tab position and a search word from the fragment
 * arguments, makes the news container visible and starts DpSdkInitializer unless initDoneFlag
 * already holds true. initObserver then passes initDoneFlag changes to a NewsTabsObserver bound to
 * the view lifecycle.
 */
package app.dp.news.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ApiViewModel
import app.news.common.base.list.BaseListFragment
import net.qiandroiddk.rufctssonar.R.layout as AdStateTracker
import app.content.news.feed.databinding.AdConfig
import news.sdk.init.DpSdkInitializer

class NewsFragment : BaseListFragment() {
    @JvmField
    var position = 0

    override val layoutId: Int
        get() = AdStateTracker.news_fragment_tt

    override fun initData() {
        // A missing arguments bundle or missing key leaves position at its current value, which
        // starts at 0.
        position = arguments?.getInt(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 171), position) ?: position
        val searchWord = this.arguments?.getString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 104), "")

        (binding as AdConfig).newsContainer.visibility = View.VISIBLE

        // Start the SDK only when it has not reported a finished init yet
        if (!(DpSdkInitializer.initDoneFlag.value ?: false)) {
            DpSdkInitializer.init(requireContext())
        }
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(NewsViewModel::class.java)
    }


    override fun initView() {}

    override fun initObserver() {
        // Using viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        DpSdkInitializer.initDoneFlag.observe(viewLifecycleOwner, NewsTabsObserver(this))
    }

    companion object {
        @JvmField
        val companion = this
    }
}

/*
 * Exposes the tabbed news page's views under the names the page uses, passing the same views up to
 * BaseBinding unchanged.
 */
package app.ads.network.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tz.gg.pipe.view.AutoInsetView;

import app.ads.network.NewsTabLayout;
import app.ui.binding.layout.BaseBinding;

/** The binding of nf__layout_tab_news_feed_list under the names the news feed page reads. */
public abstract class LayoutTabNewsFeedListBinding extends BaseBinding {
    public final NewsTabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ProgressBar loadingView;
    public final AutoInsetView loadMoreView;

    public LayoutTabNewsFeedListBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar cateLoading,
            AutoInsetView fitInset, ViewPager2 pagers, TabLayout tabs) {
        super(bindingComponent, root, localFieldCount, cateLoading, fitInset, pagers, tabs);
        // Throws ClassCastException if the layout's tab view is not a NewsTabLayout.
        this.tabLayout = (NewsTabLayout) tabs;
        this.viewPager = pagers;
        this.loadingView = cateLoading;
        // The view known as loadMoreView is the same view that is passed up as fitInset.
        this.loadMoreView = fitInset;
    }
}

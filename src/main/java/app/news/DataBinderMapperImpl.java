/*
 * Turns a data-binding request for one of the news module's layouts into the matching binding
 * object. getDataBinder first asks getLayoutId to translate the view's string tag. It accepts the
 * view only if that tag names the same layout id the caller asked for, and then constructs the
 * binding class for that id around the view. getLayoutId holds the tag-to-layout table, so both
 * methods must list the same layouts for a binding to be produced.
 */
package app.news;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.news.feed.databinding.AdConfig;
import app.news.databinding.ImageTextTemplateBinding;
import app.news.feature.lockscreen.databinding.NewsFragmentBinding;
import app.news.lockscreen.binding.NewsImageBinding;
import app.news.lockscreen.binding.NewsListBinding;
import app.news.lockscreen.binding.NewsVideoBinding;
import app.news.lockscreen.databinding.NewsAdBinding;
import app.news.lockscreen.databinding.NewsItemBinding;

// Databinding mapper of the news module (the generated one is not in the tree): its layouts by their databinding tag
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The instanceof test runs before the cast and before getLayoutId, so a null or non-string
        // tag returns null here instead of reaching the switch, which would throw on a null
        // string.
        if (!(view.getTag() instanceof String) || getLayoutId((String) view.getTag()) != layoutId) {
            return null;
        }
        if (layoutId == R.layout.news_fragment_news_multi) {
            return new ImageTextTemplateBinding(view);
        } else if (layoutId == R.layout.news_item_news) {
            return new NewsItemBinding(view);
        } else if (layoutId == R.layout.news_item_news_ad) {
            return new NewsAdBinding(view);
        } else if (layoutId == R.layout.news_item_news_image3) {
            return new NewsImageBinding(view);
        } else if (layoutId == R.layout.news_item_news_video) {
            return new NewsVideoBinding(view);
        } else if (layoutId == R.layout.news_item_news_list) {
            return new NewsListBinding(view);
        } else if (layoutId == R.layout.news_fragment_tt) {
            return new AdConfig(view);
        } else if (layoutId == R.layout.news_fragment_container) {
            return new NewsFragmentBinding(view);
        } else if (layoutId == R.layout.news_fragment_list_page) {
            return new app.client.ui.feed.binding.ListPageBinding(view);
        }
        // Reached when the tag and id agree but name no layout listed above, for example an
        // unknown tag, which maps to 0, together with a layoutId of 0.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags follow the pattern "layout/<layout name>_0"; for example
        // "layout/news_item_news_video_0" gives R.layout.news_item_news_video, and any other
        // string gives 0.
        switch (tag) {
            case "layout/news_fragment_news_multi_0": return R.layout.news_fragment_news_multi;
            case "layout/news_item_news_0": return R.layout.news_item_news;
            case "layout/news_item_news_ad_0": return R.layout.news_item_news_ad;
            case "layout/news_item_news_image3_0": return R.layout.news_item_news_image3;
            case "layout/news_item_news_video_0": return R.layout.news_item_news_video;
            case "layout/news_item_news_list_0": return R.layout.news_item_news_list;
            case "layout/news_fragment_tt_0": return R.layout.news_fragment_tt;
            case "layout/news_fragment_container_0": return R.layout.news_fragment_container;
            case "layout/news_fragment_list_page_0": return R.layout.news_fragment_list_page;
            default: return 0;
        }
    }
}

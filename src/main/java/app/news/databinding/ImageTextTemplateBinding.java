/*
 * Looks up the tab layout's views once, in the constructor. The later fields are second names for
 * the same objects: loadingLayout is progress, pager is viewPager, tabLayout is tab and
 * emptyLayout is errView.
 */
package app.news.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_fragment_news_multi: tabs, pager, the error view (an included layout) and the progress
public class ImageTextTemplateBinding extends StaticLayoutBinding {
    public final TabLayout tab;
    public final ViewPager viewPager;
    public final ErrView errView;
    public final View progress;
    public final View loadingLayout;
    public final ViewPager pager;
    public final TabLayout tabLayout;
    public final ErrView emptyLayout;

    public ImageTextTemplateBinding(View root) {
        // No binding component and zero local observable fields are passed, so this binding
        // watches no observable data.
        super(null, root, 0);
        tab = root.findViewById(R.id.tab);
        viewPager = root.findViewById(R.id.viewPager);
        errView = new ErrView(root.findViewById(R.id.errView));
        progress = root.findViewById(R.id.progress);
        loadingLayout = progress;
        pager = viewPager;
        tabLayout = tab;
        emptyLayout = errView;
    }

    // The included error layout's binding
    public static class ErrView {
        public final View errView;
        public final View emptyView;

        ErrView(View errView) {
            this.errView = errView;
            // Both fields hold the view found by R.id.errView; no child of it is looked up.
            this.emptyView = errView;
        }
    }
}

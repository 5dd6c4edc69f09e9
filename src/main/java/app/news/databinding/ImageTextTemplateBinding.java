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

    public ImageTextTemplateBinding(View root) {
        super(null, root, 0);
        tab = root.findViewById(R.id.tab);
        viewPager = root.findViewById(R.id.viewPager);
        errView = new ErrView(root.findViewById(R.id.errView));
        progress = root.findViewById(R.id.progress);
    }

    // The included error layout's binding
    public static class ErrView {
        public final View errView;

        ErrView(View errView) {
            this.errView = errView;
        }
    }
}

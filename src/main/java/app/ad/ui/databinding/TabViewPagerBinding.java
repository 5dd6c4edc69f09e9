/*
 * Base binding for a layout with tabs above a view pager. It keeps the TabLayout and the ViewPager
 * as fields, while the divider view that subclasses pass in is not stored.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 标签页视图布局对应的 DataBinding 封装。
 */
public abstract class TabViewPagerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabViewPagerBinding(Object component, View root, int localFieldCount, TabLayout tabs, View divider, ViewPager pager) {
        super(component, root, localFieldCount);
        tabLayout = tabs;
        viewPager = pager;
    }
}

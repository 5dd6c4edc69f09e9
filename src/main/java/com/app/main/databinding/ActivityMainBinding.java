/*
 * Binds the main page layout: bind wraps an already inflated root in Impl, which looks up the view
 * pager and the tab layout by id once. The binding has no variables, so its refresh hooks do
 * nothing and the two view fields are all it provides.
 */
package com.app.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.qiandroiddk.rufctssonar.R;

/**
 * 主页布局 v2_ 对应的 DataBinding 封装。
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
    }

    /**
     * Takes a view that is already inflated, as DataBinderMapperImpl hands it over, rather than
     * inflating one.
     */
    public static ActivityMainBinding bind(View root) {
        return new Impl(root);
    }

    private static final class Impl extends ActivityMainBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        /**
         * No variables are bound, so there is never pending work.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}

/*
 * An abstract binding that stores four views passed in by a subclass: a loading ProgressBar, an
 * AutoInsetView, a ViewPager2 and its TabLayout. Nothing is looked up here. The fields are public
 * and final so pages use them directly.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar cateLoading, AutoInsetView fitInset, ViewPager2 pagers, TabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.cateLoading = cateLoading;
        this.fitInset = fitInset;
        this.pagers = pagers;
        this.tabs = tabs;
    }
     public final ProgressBar cateLoading;
     public final AutoInsetView fitInset;
     public final ViewPager2 pagers;
     public final TabLayout tabs;
}

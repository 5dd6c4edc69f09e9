/*
 * Binds a layout with tabs, a pager, a progress bar and an AutoInsetView. The view tree is mapped
 * once into a five-slot array with sIdToIndex. Slots 1 to 4 go to the LayoutTabNewsFeedListBinding
 * constructor and slot 0 is kept as rootLayout. The dirty flag is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tz.gg.pipe.view.AutoInsetView;

import app.ads.network.AppIds;

public class CategoryBinding extends app.ads.network.databinding.LayoutTabNewsFeedListBinding {

    public static final SparseIntArray sIdToIndex;
    /**
     * -1 marks everything dirty, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1;
    
    public final ConstraintLayout rootLayout;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIdToIndex));
    }

    // The views are mapped once and handed to the super constructor
    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not slot order. Slot 3 (cate_loading)
        // is the ProgressBar passed first, and slot 4 (pagers) is the ViewPager2.
        super(bindingComponent, root, 0, (ProgressBar) bindings[3], (AutoInsetView) bindings[1], (ViewPager2) bindings[4], (TabLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind as soon as the root carries this binding.
        invalidateAll();
    }

    static {
        // Built in a static block, so the map exists before any constructor hands it to
        // mapBindings.
        sIdToIndex = new SparseIntArray();
        sIdToIndex.put(AppIds.fit_inset, 1);
        sIdToIndex.put(AppIds.tabs, 2);
        sIdToIndex.put(AppIds.cate_loading, 3);
        sIdToIndex.put(AppIds.pagers, 4);
    }

    
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }
}

/*
 * Concrete binding for the tab-and-pager layout. mapBindings fills a four-slot array with the root
 * ConstraintLayout in slot 0 and, in slots 1 to 3, the pager, a divider view and the tab strip,
 * which TabViewPagerBinding receives. With no layout variables, the dirty flag only records
 * whether a rebind is still pending.
 */
package app.ad.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.qiandroiddk.rufctssonar.R;

public class TabPagerItemBinding extends TabViewPagerBinding {
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static{
        // The constructor casts slot 1 to ViewPager, slot 2 to View and slot 3 to TabLayout, so
        // any change to these indexes must change those casts too.
        viewIdIndexMap.put(R.id.w62, 1);
        viewIdIndexMap.put(R.id.q3w, 2);
        viewIdIndexMap.put(R.id.cl0, 3);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;
    {
        // All bits are set, so the binding counts as pending from construction until the first
        // executeBindings.
        this.dirtyFlags = (long) -1;
    }

    public TabPagerItemBinding(DataBindingComponent baseArg1, View baseArg2) {
        // 4 is the slot count: the root plus the three mapped views.
        this(baseArg1, baseArg2, ViewDataBinding.mapBindings(baseArg1, baseArg2, 4, null, viewIdIndexMap));
    }

    private TabPagerItemBinding(DataBindingComponent baseArg1, View baseArg2, Object[] bindings) {
        super(baseArg1, baseArg2, 0, (TabLayout) bindings[3], (View) bindings[2], (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        baseArg2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll comes last, after the root tag is set, so the requested rebind sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a rebind is still due;
            // executeBindings is the only method here that resets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so field changes never trigger a rebind.
        return false;
    }

}

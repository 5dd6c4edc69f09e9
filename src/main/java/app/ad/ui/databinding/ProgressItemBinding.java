/*
 * Concrete binding for the progress layout. It maps the inflated view tree into a six-slot array,
 * hands the slots to ProgressBinding, and tags the root view with itself so the data binding
 * library can return this binding for that view. The layout has no variables or observable fields,
 * so a binding pass only clears the dirty flag.
 */
package app.ad.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

public class ProgressItemBinding extends ProgressBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in this map; the
     * constructor reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        viewIdIndexMap.put(R.id.x5f, 1);
        viewIdIndexMap.put(R.id.w5i, 2);
        viewIdIndexMap.put(R.id.hik, 3);
        viewIdIndexMap.put(R.id.qfm, 4);
        viewIdIndexMap.put(R.id.zby, 5);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;
    {
        // The instance initializer runs right after the superclass constructor, so the flag is
        // non-zero from then on. invalidateAll later sets it to 1.
        this.dirtyFlags = (long) -1;
    }

    public ProgressItemBinding(DataBindingComponent baseArg1, View baseArg2) {
        // 6 is the slot count: the root plus the five mapped views.
        this(baseArg1, baseArg2, ViewDataBinding.mapBindings(baseArg1, baseArg2, 6, null, viewIdIndexMap));
    }

    private ProgressItemBinding(DataBindingComponent baseArg1, View baseArg2, Object[] bindings) {
        // The slot order follows viewIdIndexMap: 1 is the progress bar, 2 the check text, 3 the
        // logo, 4 the loading text and 5 the info text. Changing an id's slot means changing the
        // matching cast here.
        super(baseArg1, baseArg2, 0, (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        baseArg2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll marks the binding dirty and requests a rebind, so hasPendingBindings
        // returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Synchronizing on the binding keeps this reset from interleaving with invalidateAll or
        // hasPendingBindings on another thread.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change ever marks this binding dirty.
        return false;
    }

}

/*
 * Binds a layout of a toolbar with a close image button, a container FrameLayout, and a bottom
 * ConstraintLayout holding a divider and a button. mapBindings fills a seven-slot array from
 * sIdToIndex. Slots 1 to 6 go to the AdRequestContext constructor and slot 0 becomes rootLayout.
 * No variables are bound, so mDirtyFlags is the only state: it is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ads.network.AppIds;

public class LockToolbarBinding extends AdRequestContext {

    public static final SparseIntArray sIdToIndex;
    /**
     * -1 leaves the binding pending from creation until executeBindings first runs.
     */
    public long mDirtyFlags = -1;
    
    public final ConstraintLayout rootLayout;

    public LockToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sIdToIndex));
    }

    // The views are mapped once and handed to the super constructor
    private LockToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: container (slot 3) comes first and lockToolbar
        // (slot 1) last. Adding a view means matching both this list and sIdToIndex.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (View) bindings[5], (ConstraintLayout) bindings[4], (AppCompatButton) bindings[6], (AppCompatImageButton) bindings[2], (ConstraintLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Six ids for slots 1 to 6; the count of 7 passed to mapBindings leaves room for slot 0,
        // the root.
        sIdToIndex = new SparseIntArray();
        sIdToIndex.put(AppIds.lockToolbar, 1);
        sIdToIndex.put(AppIds.lockClose, 2);
        sIdToIndex.put(AppIds.container, 3);
        sIdToIndex.put(AppIds.lockBottomLyt, 4);
        sIdToIndex.put(AppIds.divider, 5);
        sIdToIndex.put(AppIds.lockBtn, 6);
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
        // Returns false for every field, so only invalidateAll schedules a rebind.
        return false;
    }
}

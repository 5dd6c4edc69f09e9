/*
 * Binds the ad layout's views. The public constructor maps the view tree once into an eight-slot
 * array using sIdToIndex. The private constructor passes the slots to AdBindingBase and keeps slot
 * 0 as the root. No variables are bound, so executeBindings only clears mDirtyFlags, invalidateAll
 * sets it and asks for a rebind, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.vellafen.admodule.ui.CompatRecycledImageView;
import com.tz.gg.zz.popup.view.IconImageView;

import app.ads.network.AppIds;

public class AdLayoutBinding extends AdBindingBase {

    public static final SparseIntArray sIdToIndex;
    /**
     * Starts at -1 with all bits set, so a new binding reports pending bindings until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1;
    
    public final ConstraintLayout rootLayout;

    public AdLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sIdToIndex));
    }

    // The views are mapped once and handed to the super constructor
    private AdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (FrameLayout) bindings[1], (TextView) bindings[5], (IconImageView) bindings[7], (ShapeableImageView) bindings[3], (CompatRecycledImageView) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared, and the binding is stored on the root under
        // R.id.dataBinding so it can be found from that view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Slots 1 to 7 must match the indexes cast in the private constructor. For example,
        // AppIds.adBtn at 6 becomes adButton. Slot 0 has no id here and is read as the root, so
        // changing an index means changing the matching cast too.
        sIdToIndex = new SparseIntArray();
        sIdToIndex.put(AppIds.ad_layout, 1);
        sIdToIndex.put(AppIds.logo, 2);
        sIdToIndex.put(AppIds.icon_iv, 3);
        sIdToIndex.put(AppIds.title_tv, 4);
        sIdToIndex.put(AppIds.desc_tv, 5);
        sIdToIndex.put(AppIds.adBtn, 6);
        sIdToIndex.put(AppIds.iconIV, 7);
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
        // Returning false means no field change ever triggers a rebind; the super call registers
        // zero local fields.
        return false;
    }
}

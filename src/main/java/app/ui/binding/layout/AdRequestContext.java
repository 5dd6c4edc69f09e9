/*
 * An abstract ViewDataBinding that only stores six views handed to its constructor: a FrameLayout
 * container, a divider, and the lock toolbar, bottom layout, button and close button. It looks
 * nothing up itself. The subclass passes the views it found, while bindingComponent and
 * localFieldCount go straight to ViewDataBinding.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdRequestContext extends ViewDataBinding {

    public AdRequestContext(Object bindingComponent, View root, int localFieldCount, FrameLayout container, View divider, ConstraintLayout lockBottomLyt, AppCompatButton lockBtn, AppCompatImageButton lockClose, ConstraintLayout lockToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.lockBottomLyt = lockBottomLyt;
        this.lockBtn = lockBtn;
        this.lockClose = lockClose;
        this.lockToolbar = lockToolbar;
    }
     /**
      * These fields are public and final, so pages read them directly and they stay fixed for the
      * life of the binding.
      */
     public final FrameLayout container;
     public final View divider;
     public final ConstraintLayout lockBottomLyt;
     public final AppCompatButton lockBtn;
     public final AppCompatImageButton lockClose;
     public final ConstraintLayout lockToolbar;
}

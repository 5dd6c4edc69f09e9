/*
 * Every ViewDataBinding hook here is a no-op, so invalidateAll() or executeBindings() leave the
 * views unchanged. Subclasses pass localFieldCount through unchanged.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 没有变量的布局的绑定：视图在创建时取好，没有要执行的绑定
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {

    protected StaticLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never asks for a rebind.
        return false;
    }
}

/*
 * Both buttons are looked up by id once, at construction. inflate wraps the inflated view in a
 * private subclass whose binding hooks do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 定位权限引导弹窗布局 fragment_permission_dialog 对应的 DataBinding 封装：取消与开启按钮。
 */
public abstract class FragmentPermissionDialogBinding extends ViewDataBinding {

    public final View btnCancel;
    public final View btnOpen;

    protected FragmentPermissionDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnOpen = root.findViewById(R.id.btn_open);
    }

    public static FragmentPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null parent, LayoutInflater returns the parent, so the
        // binding's root and its button lookups use that parent.
        return new Impl(inflater.inflate(R.layout.fragment_permission_dialog, root, attachToRoot));
    }

    private static final class Impl extends FragmentPermissionDialogBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        /**
         * There are no variables or observed fields, so invalidation, the pending check and field
         * changes have nothing to do.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}

/*
 * Binds a permission row. setItem stores the item, marks the binding dirty and asks data binding
 * for a rebind, and executeBindings later copies the item's icon, name and description into the
 * three views. inflate builds the private Impl directly from the inflated view, not through a
 * mapper.
 */
package app.open.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.welcome.dialog.PermissionItem;
import net.qiandroiddk.rufctssonar.R;

/**
 * 权限列表项布局 item_permissions 对应的 DataBinding 封装：图标、名称、说明绑定到 item。
 */
public abstract class ItemPermissionsBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView name;
    public final TextView desc;
    protected PermissionItem mItem;

    protected ItemPermissionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        icon = root.findViewById(R.id.icon);
        name = root.findViewById(R.id.name);
        desc = root.findViewById(R.id.desc);
    }

    public abstract void setItem(PermissionItem item);

    public PermissionItem getItem() {
        return mItem;
    }

    public static ItemPermissionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.item_permissions, root, attachToRoot));
    }

    private static final class Impl extends ItemPermissionsBinding {
        private boolean dirty;

        Impl(View root) {
            super(null, root, 0);
        }

        @Override public void setItem(PermissionItem item) {
            mItem = item;
            dirty = true;
            requestRebind();
        }

        /**
         * invalidateAll sets the same flag, so hasPendingBindings stays true after either call
         * until executeBindings runs.
         */
        @Override public void invalidateAll() { dirty = true; requestRebind(); }
        @Override public boolean hasPendingBindings() { return dirty; }

        @Override protected void executeBindings() {
            dirty = false;
            // With no item the views keep whatever they showed before, and the flag is still
            // cleared.
            if (mItem == null) return;
            icon.setImageResource(mItem.getIcon());
            name.setText(mItem.getName());
            desc.setText(mItem.getDesc());
        }

        /**
         * No observable fields are registered (zero local fields), so no field change ever
         * triggers a rebind.
         */
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}

/*
 * Finds the dialog's title, message, cancel and ok texts in its constructor, and inflate wraps the
 * inflated layout in a private Impl. Impl binds no data: it never reports pending bindings and its
 * binding pass does nothing, so the texts and clicks are set by the dialog code directly.
 */
package app.scenes.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 权限提示对话框布局 scenes_permission_dialog 对应的 DataBinding 封装。
 */
public abstract class ScenesPermissionDialogBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView message;
    public final TextView cancel;
    public final TextView ok;

    protected ScenesPermissionDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        cancel = root.findViewById(R.id.cancel);
        ok = root.findViewById(R.id.ok);
    }

    public static ScenesPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflater returns root, so the views are then found under
        // root.
        return new Impl(inflater.inflate(R.layout.scenes_permission_dialog, root, attachToRoot));
    }

    private static final class Impl extends ScenesPermissionDialogBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() { }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}

/*
 * inflate returns a private subclass whose data-binding hooks do nothing, so the binding only
 * holds three looked-up text views and runs no binding expressions.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 协议确认对话框布局 open_layout_welcome1_confirm 对应的 DataBinding 封装。
 */
public abstract class OpenLayoutWelcome1ConfirmBinding extends ViewDataBinding {

    public final TextView contentText;
    public final TextView confirmButton;
    public final TextView cancelButton;

    protected OpenLayoutWelcome1ConfirmBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        contentText = root.findViewById(R.id.content_text);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    public static OpenLayoutWelcome1ConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, inflate returns the parent, so the lookups search the parent.
        return new Impl(inflater.inflate(R.layout.open_layout_welcome1_confirm, root, attachToRoot));
    }

    private static final class Impl extends OpenLayoutWelcome1ConfirmBinding {
        Impl(View root) {
            // Zero local fields means there are no observable fields to watch.
            super(null, root, 0);
        }

        /**
         * With nothing bound, invalidation does nothing and there are never pending bindings.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}

/*
 * inflate inflates the ad dialog layout and passes the resulting view to the private Impl
 * subclass, whose constructor finds the three views once and keeps them in public final fields.
 */
package app.main.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 广告对话框布局 ad_dialog 对应的 DataBinding 封装：广告容器、加载中视图与关闭按钮。
 */
public abstract class AdDialogBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final ProgressBar loadingView;
    public final ImageView closeButton;

    protected AdDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        adContainer = root.findViewById(R.id.ad_container);
        loadingView = root.findViewById(R.id.loading_view);
        closeButton = root.findViewById(R.id.close_button);
    }

    /**
     * Follows LayoutInflater: with attachToRoot true and a non-null root, the returned view is
     * root itself, so the three views are then found by searching root's whole subtree.
     */
    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.ad_dialog, root, attachToRoot));
    }

    /**
     * Declares no bindable variables, so the data-binding hooks are empty: nothing is ever pending
     * and no field change triggers a rebind.
     */
    private static final class Impl extends AdDialogBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}

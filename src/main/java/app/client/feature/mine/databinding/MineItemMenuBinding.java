/*
 * Binds an entry's name and label texts from an ApkDetail. setItem and invalidateAll set the dirty
 * flag and request a rebind, and executeBindings clears it before writing both texts. The image
 * and Lottie icon views are looked up but not bound here.
 */
package app.client.feature.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.client.feature.mine.R;
import app.mine.model.ApkDetail;

/**
 * 我的页面菜单项（mine_item_menu）对应的 DataBinding 封装：名称与角标绑到文本。
 */
public class MineItemMenuBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final LottieAnimationView lottieIcon;
    public final TextView tvName;
    public final TextView tvLabel;
    protected ApkDetail mItem;
    /**
     * Starts true so hasPendingBindings reports work before any item is set.
     */
    private boolean dirty = true;

    public MineItemMenuBinding(View root) {
        super(null, root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
        lottieIcon = root.findViewById(R.id.lottieIcon);
        tvName = root.findViewById(R.id.tvName);
        tvLabel = root.findViewById(R.id.tvLabel);
    }

    public void setItem(ApkDetail item) {
        mItem = item;
        dirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        tvName.setText(mItem == null ? null : mItem.getName());
        // With no item both texts are cleared, so a reused row shows neither an old name nor an
        // old label.
        tvLabel.setText(mItem == null ? null : mItem.getLabel());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

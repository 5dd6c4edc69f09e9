/*
 * A ViewDataBinding whose only bound value is the name text. setItem and invalidateAll mark it
 * dirty and request a rebind, and executeBindings clears the flag and writes the item's name. The
 * container and avatar views are looked up but not bound here.
 */
package app.client.feature.mine.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.client.feature.mine.R;
import app.mine.model.ApkInfo;

/**
 * 我的页面资料行（mine_item_menu_detail）对应的 DataBinding 封装：名称绑到文本。
 */
public class MineItemBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final ImageView ivAvatar;
    public final TextView tvName;
    protected ApkInfo mItem;
    private boolean dirty = true;

    public MineItemBinding(View root) {
        super(null, root, 0);
        container = root.findViewById(R.id.container);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvName = root.findViewById(R.id.tvName);
    }

    public void setItem(ApkInfo item) {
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
        // A null item clears the text rather than leaving an old row's name.
        tvName.setText(mItem == null ? null : mItem.getName());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}

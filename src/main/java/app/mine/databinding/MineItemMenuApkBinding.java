/*
 * Finds the header card's indicator and icon once under the root; bind only stores the item, and
 * since executeBindings is empty, no view changes when an item is bound.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.mine.R;
import app.mine.model.PlaylistHeader;

/**
 * 我的页面头部卡片（mine_item_menu_apk）对应的 DataBinding 封装。
 */
public class MineItemMenuApkBinding extends ViewDataBinding {
    public final View indicator;
    public final ImageView icon;
    protected PlaylistHeader mItem;

    public MineItemMenuApkBinding(View root) {
        super(null, root, 0);
        indicator = root.findViewById(R.id.indicator);
        icon = root.findViewById(R.id.icon);
    }

    /**
     * Setting the item schedules no rebind, so the views must be updated by whoever holds this
     * binding.
     */
    public void bind(PlaylistHeader item) {
        mItem = item;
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
        return false;
    }
}

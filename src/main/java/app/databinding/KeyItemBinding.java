/*
 * Binds one search-term row. setItem stores a QueryHolder, marks the binding dirty and requests a
 * rebind, and the next executeBindings copies the item's query into keyView. The private Impl
 * behind inflate keeps one dirty flag instead of per-field bits, so any change rebinds the whole
 * row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.viewmodel.QueryHolder;
import net.qiandroiddk.rufctssonar.R;

/**
 * 搜索词列表项布局 key_item 对应的 DataBinding 封装：keyView 显示 item 的搜索词。
 */
public abstract class KeyItemBinding extends ViewDataBinding {

    public final TextView keyView;
    protected QueryHolder mItem;

    protected KeyItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        keyView = root.findViewById(R.id.key_view);
    }

    public abstract void setItem(QueryHolder item);

    public QueryHolder getItem() {
        return mItem;
    }

    public static KeyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.key_item, root, attachToRoot));
    }

    private static final class Impl extends KeyItemBinding {
        private boolean dirty;

        Impl(View root) {
            super(null, root, 0);
        }

        @Override public void setItem(QueryHolder item) {
            mItem = item;
            dirty = true;
            requestRebind();
        }

        @Override public void invalidateAll() { dirty = true; requestRebind(); }
        @Override public boolean hasPendingBindings() { return dirty; }

        @Override protected void executeBindings() {
            dirty = false;
            // A null item sets the text to null, so the row is cleared instead of keeping an
            // earlier query.
            keyView.setText(mItem == null ? null : mItem.query);
        }

        /**
         * The constructor registers zero observable fields, so no field change ever needs a
         * rebind.
         */
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}

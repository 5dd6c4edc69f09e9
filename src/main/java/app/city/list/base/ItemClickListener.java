/*
 * Fixes the row's data when it is created, but reads the holder's adapter only when a click
 * happens.
 */
package app.city.list.base;

import android.view.View;

import lib.city.picker.module.core.recycler.wrap.HeaderFooterAdapter;

/**
 * 列表项被点击时，把该项的数据交给适配器的点击监听
 */
public class ItemClickListener implements View.OnClickListener {

    private final SectionViewHolder holder;
    private final Object data;

    public ItemClickListener(SectionViewHolder holder, Object data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The adapter is read at click time, so a holder rebound to another adapter reports to
        // that one.
        HeaderFooterAdapter adapter = holder.adapter;
        // A click does nothing while the holder has no adapter or the adapter has no listener.
        if (adapter != null && adapter.itemClickListener != null) {
            adapter.itemClickListener.onRecyclerItemClick(v, data);
        }
    }
}

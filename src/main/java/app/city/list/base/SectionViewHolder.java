/*
 * Inflates the row without attaching it, leaving attachment to RecyclerView.
 */
package app.city.list.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.city.picker.module.core.recycler.wrap.HeaderFooterAdapter;

/**
 * 从布局创建的列表项，创建时取好视图，绑定时填入数据
 */
public abstract class SectionViewHolder extends RecyclerView.ViewHolder {

    /** 绑定本项的适配器 */
    public HeaderFooterAdapter adapter;

    public SectionViewHolder(ViewGroup group, int layoutId) {
        super(LayoutInflater.from(group.getContext()).inflate(layoutId, group, false));
        // Runs inside the super constructor chain, before the subclass's own field initializers,
        // so initViews cannot rely on them.
        initViews();
    }

    public abstract void initViews();

    public abstract void bind(Object data, int position);
}

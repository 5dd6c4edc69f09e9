/*
 * Rows map one to one onto items, by position.
 */
package app.city.list.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.city.picker.module.core.recycler.wrap.HeaderFooterAdapter;

/**
 * 按首字母分段的列表适配器：数据项由 {@link SectionViewHolder} 绑定
 */
public abstract class SectionAdapter<T> extends HeaderFooterAdapter {

    public Context context;
    public List<T> items = new ArrayList<>();

    public SectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Only items count here; no header or footer rows are added.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter binds must be a SectionViewHolder, otherwise the cast throws.
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        // Assigned before bind, so ItemClickListener and the row code already see the adapter when
        // they run.
        sectionHolder.adapter = this;
        sectionHolder.bind(items.get(position), position);
    }
}

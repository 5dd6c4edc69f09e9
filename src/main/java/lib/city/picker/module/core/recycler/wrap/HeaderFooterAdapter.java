/*
 * Abstract base holding header views keyed by view type, plus a public click listener slot for
 * subclasses.
 */
package lib.city.picker.module.core.recycler.wrap;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lib.city.picker.module.core.recycler.wrap.listener.OnRecyclerItemClickListener;

/**
 * 带头部视图的列表适配器：头部按 key 存放（key 即其 viewType），由列表控件排在数据项之前
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SparseArray<View> headerViews = new SparseArray<>();

    public OnRecyclerItemClickListener itemClickListener;

    /**
     * Number of stored headers; putting a view under a key already present replaces it, so the
     * count stays the same.
     */
    public int getHeaderCount() {
        return headerViews.size();
    }
}

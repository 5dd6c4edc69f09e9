/*
 * A FrameLayout holding a code-built SwipeRefreshLayout around a RecyclerView. setAdapter keeps
 * the caller's HeaderFooterAdapter and gives the list a HeaderWrapper. The wrapper puts that
 * adapter's header views first and shifts every other position by the header count.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.city.picker.module.core.recycler.wrap.HeaderFooterAdapter;
import lib.city.picker.module.core.recycler.wrap.listener.OnRecyclerItemClickListener;

/**
 * 可下拉刷新的列表：适配器的头部视图排在数据项之前
 */
public class RefreshRecyclerView extends FrameLayout {

    public final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
        // Makes a new wrapper per call. getAdapter returns the inner adapter, not the wrapper the
        // list holds.
        recyclerView.setAdapter(new HeaderWrapper(adapter));
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        // Before setAdapter there is no adapter and the listener is dropped, so set the adapter
        // first.
        if (adapter != null) adapter.itemClickListener = listener;
    }

    /** 先排头部视图，再排内层适配器的数据项 */
    static class HeaderWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final HeaderFooterAdapter inner;

        HeaderWrapper(HeaderFooterAdapter inner) {
            this.inner = inner;
            // Only a full notifyDataSetChanged on the inner adapter refreshes the list; range
            // notifications are not passed on.
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            int headers = inner.getHeaderCount();
            // Headers use their headerViews key as view type. With 2 headers, position 3 asks the
            // inner adapter for the type at position 1.
            return position < headers ? inner.headerViews.keyAt(position) : inner.getItemViewType(position - headers);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A header key yields that header view in a plain holder, so header keys must differ
            // from item view types.
            View header = inner.headerViews.get(viewType);
            if (header != null) return new RecyclerView.ViewHolder(header) {
            };
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int headers = inner.getHeaderCount();
            // Header holders need no binding; items bind at the position minus the header count.
            if (position >= headers) inner.onBindViewHolder(holder, position - headers);
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers and 5 inner items give 7 rows.
            return inner.getHeaderCount() + inner.getItemCount();
        }
    }
}

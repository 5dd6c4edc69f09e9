/*
 * Resolves the refresh layout, list and empty view once from the inflated root, wrapping the empty
 * view in an EmptyLayout holder that only this package can construct.
 */
package app.client.ui.feed.binding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_fragment_list_page: the refresh layout round the list, and the empty view
public class ListPageBinding extends StaticLayoutBinding {
    public final XSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyLayout emptyLayout;

    public ListPageBinding(View root) {
        super(null, root, 0);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // If the root has no emptyView, the EmptyLayout still exists but holds null.
        emptyLayout = new EmptyLayout(root.findViewById(R.id.emptyView));
    }

    public static final class EmptyLayout {
        public final View emptyView;

        EmptyLayout(View emptyView) {
            this.emptyView = emptyView;
        }
    }
}

/*
 * Binds the news list layout and exposes its swipe-refresh layout and recycler view. The two views
 * are looked up by id once, in the constructor. inflate goes through DataBindingUtil, which builds
 * the binding class generated for this layout.
 */
package app.ads.network.feed.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.layout.StaticLayoutBinding;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;
import net.qiandroiddk.rufctssonar.R;

/** The binding of nf__inc_news_feed_list under the names the news list reads. */
public abstract class NewsFeedBinding extends StaticLayoutBinding {
    public final SwipeRefreshLoadingStateLayout swipeRefresh;
    public final RecyclerView recyclerView;

    protected NewsFeedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById gives null for an id the layout lacks, which would surface later as a null
        // view.
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The result is only as good as DataBindingUtil's generated binding for the layout, and is
     * returned as this type.
     */
    public static NewsFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.nf__inc_news_feed_list, root, attachToRoot);
    }
}

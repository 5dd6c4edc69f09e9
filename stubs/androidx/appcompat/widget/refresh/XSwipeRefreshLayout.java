// Stand-in for XSwipeRefreshLayout of the pull-to-refresh library (not served): a SwipeRefreshLayout that keeps a
// load state and the load-more listener it is given.
package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum LoadState { NORMAL, NO_MORE }

    public LoadState loadState = LoadState.NORMAL;
    public oooo0000.OOOO0O0.o00o0o00.ooO00.o00o0oOO loadMoreListener;

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }

    public void setOnLoadMoreListener(oooo0000.OOOO0O0.o00o0o00.ooO00.o00o0oOO listener) {
        loadMoreListener = listener;
    }
}

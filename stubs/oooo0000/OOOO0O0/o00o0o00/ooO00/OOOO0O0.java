// Stand-in for the load-more footer of the pull-to-refresh library (XSwipeRefreshLayout; not served): a plain text row
// showing the load state.
package oooo0000.OOOO0O0.o00o0o00.ooO00;

import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

public class OOOO0O0 extends RecyclerView.ViewHolder {

    public OOOO0O0(TextView view) {
        super(view);
    }

    public void setLoadState(XSwipeRefreshLayout.LoadState state) {
        ((TextView) itemView).setText(state.name());
    }
}

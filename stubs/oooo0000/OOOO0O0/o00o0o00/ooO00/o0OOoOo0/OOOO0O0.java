// Stand-in for the load-more adapter of the pull-to-refresh library (XSwipeRefreshLayout; not served): the data items,
// the shown list (items and a trailing load state) as plain text rows, and the footer row.
package oooo0000.OOOO0O0.o00o0o00.ooO00.o0OOoOo0;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OOOO0O0 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Object> o0oooO0o_4 = new ArrayList<>();
    public oooo0000.OOOO0O0.o00o0o00.ooO00.OOOO0O0 o0OOoOo0_3;
    private List<?> shown = new ArrayList<>();

    public void ooOO0oOo(List<?> list) {
        shown = list;
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position) instanceof XSwipeRefreshLayout.LoadState ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        if (viewType == 1) {
            o0OOoOo0_3 = new oooo0000.OOOO0O0.o00o0o00.ooO00.OOOO0O0(view);
            return o0OOoOo0_3;
        }
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = shown.get(position);
        if (holder instanceof oooo0000.OOOO0O0.o00o0o00.ooO00.OOOO0O0) {
            ((oooo0000.OOOO0O0.o00o0o00.ooO00.OOOO0O0) holder).setLoadState((XSwipeRefreshLayout.LoadState) item);
        } else {
            ((TextView) holder.itemView).setText(String.valueOf(item));
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}

/*
 * An abstract base that finds a title TextView and a RecyclerView by id when constructed. Either
 * field is null if the inflated layout lacks that id. Binding behaviour comes from
 * StaticLayoutBinding.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import net.qiandroiddk.rufctssonar.R;

public abstract class TaskBinding extends StaticLayoutBinding {

    public final TextView titleView;
    public final RecyclerView recyclerView;

    protected TaskBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        titleView = root.findViewById(R.id.title_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}

/*
 * Holds the task page's title, description and task RecyclerView, each found once by id. The
 * binding sets no data itself, so callers fill these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_task
public class TaskFragmentBinding extends StaticLayoutBinding {

    public final TextView tvTitle;
    public final TextView tvDesc;
    public final RecyclerView rvTasks;

    public TaskFragmentBinding(View root) {
        super(null, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        rvTasks = root.findViewById(R.id.rv_tasks);
    }
}
